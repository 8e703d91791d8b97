// Stand-in for LRecyclerView: a RecyclerView whose LRecyclerViewAdapter gets a pull-to-refresh
// header and a load-more footer. Pulling down at the top past the header's height calls the
// refresh listener; reaching the footer calls the load-more listener; refreshComplete ends
// either, setNoMore stops loading more, and an empty view follows the wrapped adapter's rows.
package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnNetWorkErrorListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

public class LRecyclerView extends RecyclerView {

    /**
     * The header grows by one pixel for every two the finger moves.
     */
    private static final float DRAG_RATE = 2f;

    private LRecyclerViewAdapter wrapAdapter;
    private final AdapterDataObserver dataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            onDataChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            onDataChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onDataChanged();
        }
    };

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private OnNetWorkErrorListener netWorkErrorListener;
    private View emptyView;

    private boolean pullRefreshEnabled = true;
    private boolean refreshing;
    private boolean loadingMore;
    private boolean noMore;
    private boolean networkError;

    private LinearLayout headerView;
    private ProgressBar headerProgress;
    private TextView headerText;
    private int refreshHeight;
    private float headerHeight;
    private float lastY = -1;

    private LinearLayout footerView;
    private ProgressBar footerProgress;
    private TextView footerText;
    private String loadingHint = "正在加载...";
    private String noMoreHint = "没有更多了";
    private String noNetWorkHint = "网络不给力，点击重试";

    public LRecyclerView(Context context) {
        this(context, null);
    }

    public LRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        refreshHeight = dp(56);
        createHeader(context);
        createFooter(context);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    private void createHeader(Context context) {
        headerView = new LinearLayout(context);
        headerView.setOrientation(LinearLayout.HORIZONTAL);
        headerView.setGravity(Gravity.CENTER);
        headerView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        headerProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        headerProgress.setVisibility(View.GONE);
        headerView.addView(headerProgress);
        headerText = new TextView(context);
        headerText.setPadding(dp(8), 0, dp(8), 0);
        headerText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        headerView.addView(headerText);
    }

    private void createFooter(Context context) {
        footerView = new LinearLayout(context);
        footerView.setOrientation(LinearLayout.HORIZONTAL);
        footerView.setGravity(Gravity.CENTER);
        footerView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));
        footerProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        footerView.addView(footerProgress);
        footerText = new TextView(context);
        footerText.setPadding(dp(8), 0, dp(8), 0);
        footerText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        footerView.addView(footerText);
        footerView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the network-error hint loads the next page again.
                if (networkError) {
                    networkError = false;
                    loadingMore = true;
                    updateFooter();
                    if (netWorkErrorListener != null) {
                        netWorkErrorListener.reload();
                    }
                }
            }
        });
        updateFooter();
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (wrapAdapter != null) {
            wrapAdapter.unregisterAdapterDataObserver(dataObserver);
        }
        wrapAdapter = adapter instanceof LRecyclerViewAdapter ? (LRecyclerViewAdapter) adapter : null;
        if (wrapAdapter != null) {
            wrapAdapter.setRefreshHeader(pullRefreshEnabled ? headerView : null);
            wrapAdapter.setFooterView(footerView);
            wrapAdapter.registerAdapterDataObserver(dataObserver);
        }
        super.setAdapter(adapter);
        onDataChanged();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setOnNetWorkErrorListener(OnNetWorkErrorListener listener) {
        netWorkErrorListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
        if (!enabled) {
            setHeaderHeight(0);
        }
        if (wrapAdapter != null) {
            wrapAdapter.setRefreshHeader(enabled ? headerView : null);
            wrapAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Shown while the wrapped adapter has no rows, hidden otherwise. The list itself stays, so it
     * can still be pulled to refresh.
     */
    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        onDataChanged();
    }

    /**
     * Texts of the footer while loading, once everything is loaded, and after a failed attempt
     * for lack of network (tap to retry).
     */
    public void setFooterViewHint(String loading, String noMore, String noNetWork) {
        loadingHint = loading;
        noMoreHint = noMore;
        noNetWorkHint = noNetWork;
        updateFooter();
    }

    /**
     * Colour resources of the footer's loading indicator, its text and its background.
     */
    public void setFooterViewColor(@ColorRes int indicatorColor, @ColorRes int hintColor, @ColorRes int backgroundColor) {
        footerProgress.setIndeterminateTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), indicatorColor)));
        footerText.setTextColor(ContextCompat.getColor(getContext(), hintColor));
        footerView.setBackgroundColor(ContextCompat.getColor(getContext(), backgroundColor));
    }

    /**
     * Ends a refresh or a load of more rows. pageSize is the number of rows the finished request
     * brought; the caller marks the end of the list itself with setNoMore.
     */
    public void refreshComplete(int pageSize) {
        if (refreshing) {
            refreshing = false;
            setHeaderHeight(0);
        }
        loadingMore = false;
        updateFooter();
    }

    /**
     * With true, the footer says there is no more and scrolling to it loads nothing; false lets
     * loading more start again.
     */
    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
        loadingMore = false;
        updateFooter();
    }

    private int innerItemCount() {
        return wrapAdapter == null ? 0 : wrapAdapter.getInnerAdapter().getItemCount();
    }

    private void onDataChanged() {
        if (emptyView != null && wrapAdapter != null) {
            emptyView.setVisibility(innerItemCount() == 0 ? View.VISIBLE : View.GONE);
        }
        updateFooter();
    }

    private void updateFooter() {
        // An empty list shows no footer.
        if (innerItemCount() == 0) {
            footerView.setVisibility(View.GONE);
            return;
        }
        footerView.setVisibility(View.VISIBLE);
        if (networkError) {
            footerProgress.setVisibility(View.GONE);
            footerText.setText(noNetWorkHint);
        } else if (noMore) {
            footerProgress.setVisibility(View.GONE);
            footerText.setText(noMoreHint);
        } else {
            footerProgress.setVisibility(loadingMore ? View.VISIBLE : View.GONE);
            footerText.setText(loadingHint);
        }
    }

    //================================================================================
    // pull to refresh
    //================================================================================

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastY = ev.getRawY();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!pullRefreshEnabled || wrapAdapter == null || refreshing) {
            return super.onTouchEvent(e);
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (lastY == -1) {
                    lastY = e.getRawY();
                }
                float dy = e.getRawY() - lastY;
                lastY = e.getRawY();
                // Only at the top of the list: pulling down opens the header, pushing up closes it
                // before the list scrolls.
                if (isAtTop() && (dy > 0 || headerHeight > 0)) {
                    setHeaderHeight(Math.max(0, headerHeight + dy / DRAG_RATE));
                    if (headerHeight > 0) {
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastY = -1;
                if (headerHeight > 0) {
                    if (e.getActionMasked() == MotionEvent.ACTION_UP && headerHeight >= refreshHeight) {
                        startRefresh();
                    } else {
                        setHeaderHeight(0);
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(e);
    }

    /**
     * Whether the first row (the refresh header, when there is one) is shown from its top.
     */
    private boolean isAtTop() {
        if (getChildCount() == 0) {
            return true;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (getChildAdapterPosition(child) == 0) {
                return child.getTop() >= getPaddingTop();
            }
        }
        return false;
    }

    private void startRefresh() {
        refreshing = true;
        // A refresh loads from the first page again, so the end of the list is not known yet.
        noMore = false;
        networkError = false;
        loadingMore = false;
        setHeaderHeight(refreshHeight);
        updateFooter();
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    private void setHeaderHeight(float height) {
        headerHeight = height;
        if (refreshing) {
            headerProgress.setVisibility(View.VISIBLE);
            headerText.setText("正在刷新...");
        } else {
            headerProgress.setVisibility(View.GONE);
            headerText.setText(height >= refreshHeight ? "释放立即刷新" : "下拉刷新");
        }
        ViewGroup.LayoutParams lp = headerView.getLayoutParams();
        lp.height = (int) height;
        headerView.setLayoutParams(lp);
    }

    //================================================================================
    // load more
    //================================================================================

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // A zero-distance call follows a layout; it counts when the list is not at its top, as
        // after a jump to a later position.
        if (dx > 0 || dy > 0 || !isAtTop()) {
            checkLoadMore();
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) {
            checkLoadMore();
        }
    }

    private void checkLoadMore() {
        if (loadMoreListener == null || wrapAdapter == null || refreshing || loadingMore || noMore
                || networkError || innerItemCount() == 0 || !isFooterShown()) {
            return;
        }
        if (netWorkErrorListener != null && !isNetworkConnected()) {
            networkError = true;
            updateFooter();
            return;
        }
        loadingMore = true;
        updateFooter();
        // Called after the scroll or layout that got here has finished, so the listener may change
        // the adapter's data straight away.
        post(new Runnable() {
            @Override
            public void run() {
                if (loadingMore && loadMoreListener != null) {
                    loadMoreListener.onLoadMore();
                }
            }
        });
    }

    private boolean isFooterShown() {
        int footerPosition = wrapAdapter.getItemCount() - 1;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (getChildAdapterPosition(child) == footerPosition) {
                return child.getTop() < getHeight() - getPaddingBottom();
            }
        }
        return false;
    }

    private boolean isNetworkConnected() {
        ConnectivityManager manager = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
