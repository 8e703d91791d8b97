/*
 * Lists all teachers in a two-column paged grid with pull-to-refresh and load-more. It uses the
 * same endpoint as the search screen but sends no is_hot filter. getTeacher requests a page with
 * itemCount as the skip offset. onSuccess clears the list when itemCount is 0, appends the page,
 * advances itemCount and sets the no-more footer on an empty page. refresh resets itemCount to 0
 * before requesting again.
 */
package com.zalrevo.mr.ui;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;

import butterknife.BindView;

import com.github.jdsjlzx.ItemDecoration.GridItemDecoration;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.zalrevo.mr.R;
import com.zalrevo.mr.adapter.TeacherPicAdapter;
import com.zalrevo.mr.base.BaseNetActivity;
import com.zalrevo.mr.http.Bean.HotTeacherBean;
import com.zalrevo.mr.http.URL;
import com.zalrevo.mr.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// 全部老师
public class TeacherActivity extends BaseNetActivity {
    @BindView(R.id.recycler_view)
    LRecyclerView recyclerView;

    private HotTeacherBean hotTeacherBean;
    private List<HotTeacherBean.ResultBean.DataBean> data;
    private TeacherPicAdapter teacherPicAdapter;
    /**
     * Count of teachers loaded so far. It is the next skip offset, and 0 makes the next response
     * replace the list.
     */
    private int itemCount = 0;
    private int limit = 20;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Built before the adapter, because onSuccess fills this same list and then notifies the
        // adapter.
        data = new ArrayList<>();
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(layoutManager);
        teacherPicAdapter = new TeacherPicAdapter(this, data, 1);

        // 8 dp of spacing, converted to pixels for the grid decoration.
        recyclerView.addItemDecoration(new GridItemDecoration(ScreenUtil.dip2px(this, 8), 0, -1));
        recyclerView.setAdapter(new LRecyclerViewAdapter(teacherPicAdapter));
        getTeacher();
    }

    private void refresh() {
        // Reset before the request so onSuccess discards the old items.
        itemCount = 0;
        getTeacher();
    }

    private void getTeacher() {
        Map<String, String> params = new HashMap<>();
        // Example: after pages of 20 and 20, the next load-more sends skip "40".
        params.put("skip", itemCount + "");
        params.put("limit", limit + "");
        get(URL.S_TEACHERS, 0, params, HotTeacherBean.class);
    }

    @Override
    protected void initListener() {
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getTeacher();
            }
        });
        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    @Override
    public void onSuccess(Object o, int requestCode) {
        // Only request code 0 is issued by this screen, matching the code used in getTeacher.
        switch (requestCode) {
            case 0:
                hotTeacherBean = (HotTeacherBean) o;
                // itemCount 0 means the first page after opening or refreshing.
                if (itemCount == 0) {
                    data.clear();
                }
                data.addAll(hotTeacherBean.getResult().getData());
                // Pages of 20 and 5 give 25, which becomes the next skip.
                itemCount = data.size();
                // Passes this page's size so the list ends its refresh or load-more state.
                recyclerView.refreshComplete(hotTeacherBean.getResult().getData().size());
                // An empty page switches the footer to its no-more state.
                if (hotTeacherBean.getResult().getData().size() == 0) {
                    recyclerView.setNoMore(true);
                }
                teacherPicAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_teacher;
    }
}
