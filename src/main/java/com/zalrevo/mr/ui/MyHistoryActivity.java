/*
 * Shows the teacher comments in a pull-to-refresh list that loads more rows page by page, and
 * shows an empty view when there are none. initView wires the adapter to the shared datas list and
 * starts the first request. After that, every path goes through getDataFromServer, which asks for
 * a page starting at itemCount. onSuccess either replaces or extends datas and then moves
 * itemCount past the rows it now holds. A refresh or a tap on the empty view resets itemCount to 0
 * first, so the next response replaces the list instead of adding to it.
 */
package com.zalrevo.mr.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnNetWorkErrorListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalrevo.mr.R;
import com.zalrevo.mr.adapter.MyHistoryAdapter;
import com.zalrevo.mr.base.BaseNetActivity;
import com.zalrevo.mr.http.Bean.TeacherCommentBean;
import com.zalrevo.mr.http.URL;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyHistoryActivity extends BaseNetActivity {


    @BindView(R.id.list_view)
    LRecyclerView listView;
    @BindView(R.id.display_empty)
    LinearLayout displayEmpty;
    private TeacherCommentBean teacherCommentBean;
    private MyHistoryAdapter historyAdapter;
    /**
     * Offset sent as "skip". After each successful load it equals the number of rows held, and 0
     * means the next response replaces the list.
     */
    private int itemCount = 0;
    private int limit = 20;
    /**
     * List handed to the adapter. onSuccess changes it in place and then notifies the adapter.
     */
    private List<TeacherCommentBean.ResultBean.DataBean> datas = new ArrayList<>();

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_my_history;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MyHistoryActivity.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        listView.setLayoutManager(linearLayoutManager);
        historyAdapter = new MyHistoryAdapter(MyHistoryActivity.this, datas);
        listView.setAdapter(new LRecyclerViewAdapter(historyAdapter));
        // Footer texts for the loading, all-loaded and network-error states.
        listView.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊,点击再试一次吧");
        listView.setEmptyView(displayEmpty);
        refresh();

    }

    /**
     * Resets the offset so the next response replaces the list rather than adding to it, and lets
     * loading more start again.
     */
    private void refresh() {
        itemCount = 0;
        listView.setNoMore(false);
        getDataFromServer();
    }

    private void getDataFromServer() {
        Map map = new HashMap();
        // Both values are sent as strings. For example, after two full pages of 20 the next
        // load-more sends skip=40 and limit=20.
        map.put("skip", "" + itemCount);
        map.put("limit", "" + limit);
        get(URL.TEACHER_COMMENTS, 0, map, TeacherCommentBean.class);
    }

    @Override
    protected void initListener() {
        listView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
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
                // Retrying after a network error repeats the same page, because only onSuccess
                // moves itemCount.
                getDataFromServer();
            }
        });
        displayEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The loading message comes up before the request, because the empty view offers
                // no progress of its own.
                showLoading("更新数据中，请稍后...");
                refresh();
            }
        });

    }

    @Override
    public void onSuccess(Object bean, int type) {
        // Type 0 is the request code passed to get() in getDataFromServer.
        if (type == 0) {

            teacherCommentBean = (TeacherCommentBean) bean;

            // itemCount is 0 only after refresh(), so a reload drops the old rows instead of
            // showing them twice.
            if (itemCount == 0) {
                datas.clear();
            }

            datas.addAll(teacherCommentBean.getResult().getData());
            itemCount = datas.size();

            // The list is told how many rows just arrived, which ends its refresh or load-more
            // state.
            listView.refreshComplete(teacherCommentBean.getResult().getData().size());
            // Only an empty page stops paging. A short page, say 7 rows, leaves load-more on, and
            // the next request skips 7 more rows and gets back nothing.
            if (teacherCommentBean.getResult().getData().size() == 0) {
                listView.setNoMore(true);
            }
            historyAdapter.notifyDataSetChanged();
        }

    }


}
