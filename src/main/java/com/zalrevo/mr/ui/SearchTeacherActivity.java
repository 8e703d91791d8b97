/*
 * Shows hot teachers in a two-column paged grid and sends a typed search key back to
 * TeacherModeFragment. initView builds the grid and requests the first page. getTeacher builds
 * skip/limit paging from itemCount, and onSuccess merges each page into the data list that
 * TeacherPicAdapter renders. Pull-to-refresh resets itemCount to 0, so the next response replaces
 * the list instead of extending it. Tapping search stores the key in the fragment's static field,
 * posts an event named after the fragment class, then closes this screen.
 */
package com.zalrevo.mr.ui;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.jdsjlzx.ItemDecoration.GridItemDecoration;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.zalrevo.mr.R;
import com.zalrevo.mr.adapter.TeacherPicAdapter;
import com.zalrevo.mr.base.BaseNetActivity;
import com.zalrevo.mr.event.BaseEvent;
import com.zalrevo.mr.http.Bean.HotTeacherBean;
import com.zalrevo.mr.http.URL;
import com.zalrevo.mr.ui.fragment.TeacherModeFragment;
import com.zalrevo.mr.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

// 搜索老师
public class SearchTeacherActivity extends BaseNetActivity {
    @BindView(R.id.recycler_view)
    LRecyclerView recyclerView;
    @BindView(R.id.input_search_key)
    EditText inputSearchKey;

    private HotTeacherBean hotTeacherBean;
    private List<HotTeacherBean.ResultBean.DataBean> data;
    private TeacherPicAdapter teacherPicAdapter;
    /**
     * Count of teachers already loaded. It is the skip offset for the next page, and 0 marks the
     * next response as the start of a fresh list.
     */
    private int itemCount = 0;
    private int limit = 20;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The list must exist before the adapter is built, because onSuccess fills this same list
        // and then notifies the adapter.
        data = new ArrayList<>();
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(layoutManager);
        teacherPicAdapter = new TeacherPicAdapter(this, data, 1);

        // 8 dp of spacing, converted to pixels for the grid decoration.
        recyclerView.addItemDecoration(new GridItemDecoration(ScreenUtil.dip2px(this, 8), 0, -1));
        recyclerView.setAdapter(new LRecyclerViewAdapter(teacherPicAdapter));
        getTeacher();
    }

    private void getTeacher() {
        Map<String, String> params = new HashMap<>();
        // After one full page of 20 the request asks for skip "20"; after a refresh it asks for
        // "0" again.
        params.put("skip", itemCount + "");
        params.put("limit", limit + "");
        // Restricts this query with is_hot set to 1; the all-teachers screen sends no such
        // parameter.
        params.put("is_hot", 1 + "");
        get(URL.S_TEACHERS, 0, params, HotTeacherBean.class);
    }

    @Override
    protected void initListener() {
        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reset before the request so that onSuccess clears the old items instead of
                // appending to them.
                itemCount = 0;
                getTeacher();
            }
        });
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getTeacher();
            }
        });
    }

    @Override
    public void onSuccess(Object o, int requestCode) {
        // This screen only issues request code 0, matching the code passed to get in getTeacher.
        switch (requestCode) {
            case 0:
                hotTeacherBean = (HotTeacherBean) o;
                if (itemCount == 0) {
                    data.clear();
                }
                data.addAll(hotTeacherBean.getResult().getData());
                // Pages of 20 and then 7 give 27, so the next load-more asks for skip 27.
                itemCount = data.size();
                // Reports how many items this page brought, letting the list end its refresh or
                // load-more state.
                recyclerView.refreshComplete(hotTeacherBean.getResult().getData().size());
                // An empty page means the server has nothing further, so the footer switches to
                // its no-more state.
                if (hotTeacherBean.getResult().getData().size() == 0) {
                    recyclerView.setNoMore(true);
                }
                teacherPicAdapter.notifyDataSetChanged();
                break;
        }
    }

    @OnClick(R.id.click_search)
    public void onViewClicked() {
        // The key goes into the static field before the event is posted, so the fragment can read
        // it when the event arrives.
        TeacherModeFragment.searchKey = inputSearchKey.getText().toString();
        EventBus.getDefault().post(new BaseEvent(TeacherModeFragment.class.getName()));
        onBackPressed();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_search_teacher;
    }
}
