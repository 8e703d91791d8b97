/*
 * Shows a teacher's tags in a three-column grid and a paged list of that teacher's comments
 * fetched from the server. The teacher bean comes from intent data index 0. getDataFromServer asks
 * for a page using itemCount as skip and limit as the page size. onSuccess, for request code 0,
 * appends the page, or replaces the list when itemCount is 0. Pull-to-refresh resets itemCount
 * before fetching, while load-more fetches from the current count. The server's total fills the
 * count label, and an empty list swaps the comment layout for the empty view.
 */
package com.zalrevo.mr.ui;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.zalrevo.mr.R;
import com.zalrevo.mr.adapter.CommentAdapter;
import com.zalrevo.mr.adapter.TagAdapter;
import com.zalrevo.mr.base.BaseNetActivity;
import com.zalrevo.mr.http.Bean.ParentCommentBean;
import com.zalrevo.mr.http.Bean.TeacherInfoBean;
import com.zalrevo.mr.http.URL;
import com.zalrevo.mr.ui.views.RecycleGridViewDivider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AllCommentsActivity extends BaseNetActivity {

    @BindView(R.id.tags_recycler_view)
    RecyclerView tagsRecyclerView;
    @BindView(R.id.recycler_view)
    LRecyclerView lRecyclerView;
    @BindView(R.id.display_comment_layout)
    LinearLayout displayCommentLayout;
    @BindView(R.id.display_empty)
    FrameLayout displayEmpty;
    @BindView(R.id.display_comment_count)
    TextView displayCommentCount;

    private TagAdapter tagAdapter;
    /**
     * Backing list shared with commentAdapter. It is cleared and refilled in place so the adapter
     * keeps the same reference.
     */
    private List<ParentCommentBean.ResultBean.DataBean> data;
    private CommentAdapter commentAdapter;
    private ParentCommentBean parentCommentBean;
    private List<TeacherInfoBean.ResultBean.TagsBean> tagData;

    private TeacherInfoBean teacherInfoBean;

    /**
     * Number of comments held so far, sent as skip. A value of 0 makes the next response replace
     * the list instead of extending it.
     */
    private int itemCount = 0;
    /**
     * Page size sent as limit on every request.
     */
    private int limit = 20;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_all_comments;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Expects a TeacherInfoBean at intent index 0. Its tags fill the grid once here, and its
        // teacher id is used by every comment request.
        teacherInfoBean = getIntentData(0, TeacherInfoBean.class);

        tagData = new ArrayList<>();
        tagData.addAll(teacherInfoBean.getResult().getTags());

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        tagsRecyclerView.setLayoutManager(gridLayoutManager);
        tagsRecyclerView.addItemDecoration(new RecycleGridViewDivider(this, 16, 0));
        tagAdapter = new TagAdapter(this, tagData);
        tagsRecyclerView.setAdapter(tagAdapter);

        data = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lRecyclerView.setLayoutManager(linearLayoutManager);
        commentAdapter = new CommentAdapter(this, data);
        LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(commentAdapter);
        lRecyclerView.setAdapter(lRecyclerViewAdapter);

        // The loading indicator is shown only for the first fetch; refresh and load-more rely on
        // the list's own indicators.
        showLoading("评论加载中,请稍后...");
        getDataFromServer();
    }

    private void refresh() {
        // Resetting to 0 sends skip=0 and makes onSuccess clear the old comments before adding the
        // new page.
        itemCount = 0;
        getDataFromServer();
    }

    @Override
    protected void initListener() {
        lRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Continues from the current itemCount, so the next page follows the ones already
                // shown.
                getDataFromServer();
            }
        });

        lRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    @Override
    public void onSuccess(Object result, int requestCode) {
        // Only request code 0, the comment page from getDataFromServer, is handled.
        if (requestCode == 0) {
            parentCommentBean = (ParentCommentBean) result;
            if (itemCount == 0) {
                data.clear();
            }
            data.addAll(parentCommentBean.getResult().getData());
            // For example, after two full pages of 20 itemCount is 40, so the next load-more sends
            // skip=40.
            itemCount = data.size();
            // Passes the size of this page so the list ends its refresh or load-more state.
            lRecyclerView.refreshComplete(parentCommentBean.getResult().getData().size());
            // Only an empty page stops load-more; a short page that isn't empty still allows
            // another request.
            if (parentCommentBean.getResult().getData().size() == 0) {
                lRecyclerView.setNoMore(true);
            }
            commentAdapter.notifyDataSetChanged();
            if (data.size() == 0) {
                displayEmpty.setVisibility(View.VISIBLE);
                displayCommentLayout.setVisibility(View.GONE);
            } else {
                displayEmpty.setVisibility(View.GONE);
                displayCommentLayout.setVisibility(View.VISIBLE);
            }
            // Shows the server-reported total, not the loaded count; for example "(57条)" with only
            // 20 loaded.
            displayCommentCount.setText("(" + parentCommentBean.getResult().getTotal() + "条)");
        }
    }

    protected void getDataFromServer() {
        // Builds the query for the teacher id passed as path argument. The response is parsed into
        // ParentCommentBean and arrives at onSuccess with request code 0.
        Map<String, String> map = new HashMap<>();
        map.put("skip", "" + itemCount);
        map.put("limit", "" + limit);
        get(URL.S_TEACHER_BE_COMMENTS, new String[]{teacherInfoBean.getResult().getTeacher_id()}, 0, map, ParentCommentBean.class);
    }
}
