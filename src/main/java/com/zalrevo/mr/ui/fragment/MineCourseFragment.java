/*
 * Lists the user's booked lessons with pull-to-refresh and lets a lesson be cancelled from its
 * row. getDataFromServer fetches the whole list in one request (code 0), and onSuccess refills the
 * shared data list. setEmptyLayout then shows either the list or the empty view. Confirming a
 * cancel in the adapter sends a PUT (code 1); success reloads the list, and failure shows
 * CancelCourseFailDialog. Scrolling switches a header between its title text and its icon.
 */
package com.zalrevo.mr.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalrevo.mr.R;
import com.zalrevo.mr.adapter.MyCourseAdapter;
import com.zalrevo.mr.base.BaseFragment;
import com.zalrevo.mr.dialog.CancelCourseFailDialog;
import com.zalrevo.mr.http.Bean.BaseBean;
import com.zalrevo.mr.http.Bean.ErrorBean;
import com.zalrevo.mr.http.Bean.MyLessonBean;
import com.zalrevo.mr.http.URL;
import com.zalrevo.mr.utils.MessageUtils;

import java.util.ArrayList;
import java.util.List;

public class MineCourseFragment extends BaseFragment {

    @BindView(R.id.display_title_text)
    TextView displayTitleText;
    @BindView(R.id.display_title_icon)
    ImageView displayTitleIcon;
    @BindView(R.id.list_view)
    LRecyclerView listView;
    @BindView(R.id.display_empty)
    LinearLayout displayEmpty;
    /**
     * Shared with MyCourseAdapter; changes reach the screen only after notifyDataSetChanged.
     */
    private List<MyLessonBean.ResultBean> data = new ArrayList<>();
    private MyCourseAdapter myCourseAdapter;
    private MyLessonBean myLessonBean;
    /**
     * Holds either 0 or the list size; it is not sent with the request and only decides whether
     * onSuccess clears data first.
     */
    private int itemCount = 0;

    public static MineCourseFragment newInstance() {
        return new MineCourseFragment();
    }

    @Override
    protected void init(View view) {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        listView.setLayoutManager(manager);
        myCourseAdapter = new MyCourseAdapter(getActivity(), data);
        myCourseAdapter.setOnCancelConfirmListener(new MyCourseAdapter.OnCancelConfirmListener() {
            @Override
            public void onConfirm(int position) {
                // Shows a loading hint, then sends the cancel for the lesson id at that row; the
                // response comes back as request code 1.
                showLoading("取消预订中，请稍后...");
                put(URL.CANCEL, new String[]{data.get(position).getLesson_id()}, 1, BaseBean.class);
            }
        });
        listView.setAdapter(new LRecyclerViewAdapter(myCourseAdapter));
        listView.setFooterViewHint("拼命加载中", "- 我是有底线的 -", "网络不给力啊,点击再试一次吧");
        listView.setFooterViewColor(R.color.MainSixWordColor, R.color.MainSixWordColor, R.color.Grey0000);
    }

    /**
     * Sends no offset or page size, so the request is the same on every call.
     */
    @Override
    protected void getDataFromServer() {
        get(URL.MY_LESSON, 0, MyLessonBean.class);
    }

    @Override
    protected int getResource() {
        return R.layout.fragment_mine_course;
    }

    @Override
    protected void initListener() {
        listView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        listView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more does not ask the server again: it closes the footer with zero new rows
                // and marks the end, because the fetch already returns the whole list.
                listView.refreshComplete(0);
                listView.setNoMore(true);
                myCourseAdapter.notifyDataSetChanged();
            }
        });
        listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Scrolling down (dy > 0) shows the title text; scrolling up, or a callback with
                // dy of 0, shows the icon instead.
                if (dy > 0) {
                    displayTitleText.setVisibility(View.VISIBLE);
                    displayTitleIcon.setVisibility(View.GONE);
                } else {
                    displayTitleIcon.setVisibility(View.VISIBLE);
                    displayTitleText.setVisibility(View.GONE);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        displayEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                showLoading("刷新数据中，请稍后...");
                refresh();
            }
        });
    }

    /**
     * Resets the offset so the next response replaces the list instead of adding a second copy of
     * the same lessons.
     */
    private void refresh() {
        itemCount = 0;
        getDataFromServer();
    }

    @Override
    public void onSuccess(Object object, int requestCode) {
        switch (requestCode) {
            case 0:
                myLessonBean = (MyLessonBean) object;
                // A zero offset marks a fresh load, so old rows are dropped before the response is
                // added.
                if (itemCount == 0) {
                    data.clear();
                }
                data.addAll(myLessonBean.getResult());
                listView.refreshComplete(myLessonBean.getResult().size());
                if (myLessonBean.getResult().size() == 0) {
                    listView.setNoMore(true);
                }
                myCourseAdapter.notifyDataSetChanged();
                // Set after the adapter update; here only whether it is zero matters.
                itemCount = data.size();
                // Runs on every successful load, so the empty view tracks the current list size.
                setEmptyLayout();
                break;
            case 1:
                // A successful cancel triggers a full reload of the list from the server.
                showLoading("刷新数据中，请稍后...");
                refresh();
                break;
        }
    }

    @Override
    public void onFail(ErrorBean errorBean, int requestCode, int statusCode) {
        switch (requestCode) {
            case 0:
                // A failed load shows the server message and closes the refresh with zero rows, so
                // the list leaves its refreshing state. The current rows are kept and the empty
                // view is worked out from them.
                MessageUtils.showToast(errorBean.getMessage());
                listView.refreshComplete(0);
                myCourseAdapter.notifyDataSetChanged();
                setEmptyLayout();
                break;
            case 1:
                // A failed cancel shows a dialog instead of a toast; VdsAgent.showDialog is told
                // the dialog was shown.
                CancelCourseFailDialog dialog = new CancelCourseFailDialog(getActivity());
                dialog.show();
                VdsAgent.showDialog(dialog);
                break;
        }
    }

    /**
     * Shows displayEmpty and hides the list when data is empty, and does the reverse otherwise.
     * For example, a refresh that returns zero lessons leaves only the empty view, and tapping it
     * reloads.
     */
    private void setEmptyLayout() {
        if (data.size() == 0) {
            displayEmpty.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        } else {
            displayEmpty.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        }
    }
}
