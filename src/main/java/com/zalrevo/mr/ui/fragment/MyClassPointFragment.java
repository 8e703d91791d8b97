/*
 * Shows a paged list of point records with pull-to-refresh and load-more. init sets up the list,
 * divider, wrapped adapter and footer hints, and initListener makes refresh clear the shared datas
 * list and refetch while load-more fetches the next page. getDataFromServer sends datas.size() as
 * skip with a fixed limit. onSuccess appends the returned records, posts the point total on
 * EventBus, and switches between the list and the empty view.
 */
package com.zalrevo.mr.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.zalrevo.mr.R;
import com.zalrevo.mr.adapter.MyClassPointAdapter;
import com.zalrevo.mr.base.BaseFragment;
import com.zalrevo.mr.event.PointEvent;
import com.zalrevo.mr.http.Bean.PointBean;
import com.zalrevo.mr.http.URL;
import com.zalrevo.mr.ui.MyClassPointActivity;
import com.zalrevo.mr.ui.views.RecycleViewDivider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MyClassPointFragment extends BaseFragment {
    @BindView(R.id.recyclerview)
    LRecyclerView recyclerView;
    @BindView(R.id.display_empty)
    LinearLayout displayEmpty;
    /**
     * Backing list shared with the adapter; its size is the paging offset, so adding or removing
     * entries anywhere else would shift the next skip value.
     */
    private List<PointBean.ResultBean.RecordsBean> datas = new ArrayList<>();
    private PointBean pointBean;
    private MyClassPointAdapter myClassPointAdapter;
    /**
     * Page size sent as limit: with 20 records shown, the next request asks for skip 20, limit 20.
     */
    private int limit = 20;

    public static MyClassPointFragment newInstance() {
        return new MyClassPointFragment();
    }

    @Override
    protected void init(View view) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new RecycleViewDivider(
                getActivity(), LinearLayoutManager.VERTICAL, 1, getResources().getColor(R.color.divider_line)));
        myClassPointAdapter = new MyClassPointAdapter(getActivity(), datas);
        recyclerView.setAdapter(new LRecyclerViewAdapter(myClassPointAdapter));
        // Footer texts for the loading, everything-loaded and network-failure states, in that
        // order.
        recyclerView.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");
    }

    @Override
    protected int getResource() {
        return R.layout.fragment_class_point;
    }

    @Override
    protected void initListener() {
        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing before the request makes skip 0, so refresh reloads from the first page
                // instead of appending a copy of it.
                datas.clear();
                myClassPointAdapter.notifyDataSetChanged();
                getDataFromServer();
            }
        });
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getDataFromServer();
            }
        });
    }

    /**
     * 从服务器分页获取积分记录
     */
    @Override
    protected void getDataFromServer() {
        Map<String, String> map = new HashMap<>();
        // The offset comes from how many records are already held, so no page counter is kept;
        // after two full pages skip is 40.
        map.put("skip", datas.size() + "");
        map.put("limit", limit + "");
        get(URL.POINT, 0, map, PointBean.class);
    }

    /**
     * 请求成功回调
     *
     * @param result 结果
     */
    @Override
    public void onSuccess(Object result, int requestType) {
        switch(requestType) {
            case 0:
                pointBean = (PointBean) result;
                // The event is tagged with MyClassPointActivity's class name and is posted for
                // every page, not only the first.
                EventBus.getDefault().post(new PointEvent(MyClassPointActivity.class.getName(), pointBean.getResult().getPoints()));
                datas.addAll(pointBean.getResult().getRecords());
                myClassPointAdapter.notifyDataSetChanged();
                // The page's record count is passed on so the header or footer leaves its loading
                // state.
                recyclerView.refreshComplete(pointBean.getResult().getRecords().size());
                // Only an empty page turns load-more off; a short but non-empty page leaves it on,
                // and the following load returns zero records and stops it.
                if (pointBean.getResult().getRecords().size() == 0) {
                    recyclerView.setNoMore(true);
                }
                // Visibility depends on the whole list, not this page, so an empty last page keeps
                // earlier records on screen.
                if (datas.size() > 0) {
                    recyclerView.setVisibility(View.VISIBLE);
                    displayEmpty.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.GONE);
                    displayEmpty.setVisibility(View.VISIBLE);
                }
                break;
        }
    }
}
