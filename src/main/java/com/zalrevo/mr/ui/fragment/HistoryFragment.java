/*
 * Shows a paged list of past lessons with teacher comments and lets the user view and submit a
 * star-and-tag rating for a lesson. Pages are requested with skip and limit. itemCount is the skip
 * offset and, after each successful load, equals the number of rows held. refresh resets it to 0,
 * and a response arriving while it is 0 replaces the list instead of extending it. The list fetch,
 * the rating fetch and the rating submit all answer into onSuccess or onFail, where the request
 * code picks the branch. The empty view and the list are shown in turn, depending on whether any
 * rows are held.
 */
package com.zalrevo.mr.ui.fragment;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnNetWorkErrorListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalrevo.mr.R;
import com.zalrevo.mr.adapter.HistoryAdapter;
import com.zalrevo.mr.base.BaseFragment;
import com.zalrevo.mr.dialog.RatingDialog;
import com.zalrevo.mr.event.BaseEvent;
import com.zalrevo.mr.http.Bean.BaseResultBean;
import com.zalrevo.mr.http.Bean.ErrorBean;
import com.zalrevo.mr.http.Bean.EvaluationBean;
import com.zalrevo.mr.http.Bean.TeacherCommentBean;
import com.zalrevo.mr.http.URL;
import com.zalrevo.mr.utils.MessageUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @desc 课程记录界面
 */
public class HistoryFragment extends BaseFragment {
    @BindView(R.id.list_view)
    LRecyclerView listView;
    @BindView(R.id.display_empty)
    LinearLayout displayEmpty;
    @BindView(R.id.display_title_text)
    TextView displayTitleText;
    @BindView(R.id.display_title_icon)
    ImageView displayTitleIcon;

    private HistoryAdapter historyAdapter;
    /**
     * Sent as skip; 0 also means the next list response replaces data rather than appending to it.
     */
    private int itemCount = 0;
    private int limit = 20;
    private TeacherCommentBean teacherCommentBean;
    private EvaluationBean evaluationBean;
    /**
     * Row whose lesson id is used by the pending rating fetch and by the later submit.
     */
    private int clickPosition;
    /**
     * The same list instance is given to the adapter, so changes here appear after
     * notifyDataSetChanged.
     */
    private List<TeacherCommentBean.ResultBean.DataBean> data = new ArrayList<>();

    public static HistoryFragment newInstance() {
        return new HistoryFragment();
    }

    @Override
    protected int getResource() {
        return R.layout.fragment_history;
    }

    @Override
    protected void init(View view) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        listView.setLayoutManager(linearLayoutManager);

        historyAdapter = new HistoryAdapter(getActivity(), data);
        historyAdapter.setOnCommitListener(new HistoryAdapter.OnCommentListener() {
            @Override
            public void onComment(int position) {
                getEvaluation(position);
            }
        });
        listView.setAdapter(new LRecyclerViewAdapter(historyAdapter));

        // Footer texts for the loading, no-more and network-error states, in that order.
        listView.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊,点击再试一次吧");
    }

    private void refresh() {
        // Resetting the offset makes onSuccess clear the old rows; setNoMore(false) re-enables
        // load-more after an earlier empty page.
        this.itemCount = 0;
        listView.setNoMore(false);
        getDataFromServer();
    }

    @Override
    protected void getDataFromServer() {
        Map<String, String> params = new HashMap<>();
        // Example: after a first page of 20 rows, itemCount is 20, so the next request asks for
        // skip=20 and limit=20.
        params.put("skip", itemCount + "");
        params.put("limit", limit + "");
        get(URL.TEACHER_COMMENTS, 0, params, TeacherCommentBean.class);
    }

    private void getEvaluation(int position) {
        // Stored before the request because neither response handler receives the position.
        this.clickPosition = position;
        showLoading("获取评论详情中,请稍后...");
        get(URL.EVALUATION, new String[]{data.get(position).getLesson_id()}, 1, EvaluationBean.class);
    }

    @Override
    protected void initListener() {
        listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Scrolling with dy > 0 shows the text title; dy of 0 or less shows the icon.
                if (dy > 0) {
                    displayTitleText.setVisibility(View.VISIBLE);
                    displayTitleIcon.setVisibility(View.GONE);
                } else {
                    displayTitleIcon.setVisibility(View.VISIBLE);
                    displayTitleText.setVisibility(View.GONE);
                }
            }
        });
        listView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more and network-error reload both reuse the current itemCount, so they
                // fetch the page after the rows already held.
                getDataFromServer();
            }
        });
        listView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        listView.setOnNetWorkErrorListener(new OnNetWorkErrorListener() {
            @Override
            public void reload() {
                getDataFromServer();
            }
        });
        displayEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Tapping the empty view shows a loading message and reloads from offset 0.
                showLoading("更新数据中，请稍后...");
                refresh();
            }
        });
    }

    @Override
    public void onSuccess(Object result, int requestCode) {
        // The request code is the one passed to get or post: 0 for the comment list, 1 for the
        // evaluation fetch, 2 for the evaluation submit.
        switch (requestCode) {
            case 0:
                teacherCommentBean = (TeacherCommentBean) result;
                // An offset of 0 marks a first load or a refresh, so the old rows are dropped.
                // Example: the first response with 20 rows gives itemCount 20; a next response
                // with 5 rows gives 25.
                if (itemCount == 0) {
                    data.clear();
                }
                data.addAll(teacherCommentBean.getResult().getData());
                itemCount = data.size();
                listView.refreshComplete(teacherCommentBean.getResult().getData().size());
                // Only an empty page ends paging; a short page such as 5 of 20 still allows
                // another load-more.
                if (teacherCommentBean.getResult().getData().size() == 0) {
                    listView.setNoMore(true);
                }
                historyAdapter.notifyDataSetChanged();
                if (data.size() == 0) {
                    displayEmpty.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                } else {
                    displayEmpty.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                }
                break;
            case 1:
                evaluationBean = (EvaluationBean) result;
                // The dialog opens prefilled with the star count and tags already stored for the
                // lesson.
                RatingDialog ratingDialog = new RatingDialog(getActivity());
                ratingDialog.setStar(evaluationBean.getResult().getStar());
                ratingDialog.setTagString(evaluationBean.getResult().getTags());
                ratingDialog.setOnRatingListener(new RatingDialog.OnRatingListener() {
                    @Override
                    public void onRating(float rating, String tags) {
                        // The float rating is truncated, so 0.5 counts as 0. A rating of 0 with no
                        // tags posts nothing.
                        if (new Float(rating).intValue() == 0 && TextUtils.isEmpty(tags)) {
                            return;
                        }
                        Map<String, Object> params = new HashMap<String, Object>();
                        params.put("star", new Float(rating).intValue());
                        params.put("tags", tags);
                        // clickPosition is read when the user rates, not when the dialog opened,
                        // and its lesson id goes into the path.
                        post(URL.EVALUATION, new String[]{data.get(clickPosition).getLesson_id()}, 2, params, BaseResultBean.class);
                    }
                });
                ratingDialog.show();
                VdsAgent.showDialog(ratingDialog);
                break;
            case 2:
                MessageUtils.showDiyToast("评价成功", R.drawable.shape_evaluate_success_bg, Color.parseColor("#FFFFFF"), Gravity.CENTER);
                break;
        }
    }

    @Override
    public void onFail(ErrorBean errorBean, int requestCode, int errorCode) {
        switch (requestCode) {
            case 0:
                // The rows already held are kept. refreshComplete(0) only ends the refresh or
                // load-more state, and the empty view is shown if nothing was ever loaded.
                MessageUtils.showToast(errorBean.getMessage());
                listView.refreshComplete(0);
                historyAdapter.notifyDataSetChanged();
                if (data.size() == 0) {
                    displayEmpty.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                } else {
                    displayEmpty.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                }
                break;
            case 1:
                // If fetching the existing rating fails, an empty dialog still lets the user
                // submit a rating. A failed submit (code 2) has no branch here and shows nothing.
                RatingDialog ratingDialog = new RatingDialog(getActivity());
                ratingDialog.setOnRatingListener(new RatingDialog.OnRatingListener() {
                    @Override
                    public void onRating(float rating, String tags) {
                        if (new Float(rating).intValue() == 0 && TextUtils.isEmpty(tags)) {
                            return;
                        }
                        Map<String, Object> params = new HashMap<String, Object>();
                        params.put("star", new Float(rating).intValue());
                        params.put("tags", tags);
                        post(URL.EVALUATION, new String[]{data.get(clickPosition).getLesson_id()}, 2, params, BaseEvent.class);
                    }
                });
                ratingDialog.show();
                VdsAgent.showDialog(ratingDialog);
                break;
        }
    }
}
