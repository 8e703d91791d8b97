/*
 * Lists course series in a vertical paged list with pull-to-refresh, load-more and an empty-state
 * panel. getDataFromServer requests a page using itemCount as the skip offset. onSuccess clears
 * the list when itemCount is 0, appends the page and updates itemCount. It also toggles the empty
 * panel and the no-more footer. refresh runs on pull-down or on a TypeEvent of type 0 and restarts
 * from offset 0. onFail reports zero items, so the list's refresh state still closes when a
 * request fails.
 */
package com.zalrevo.mr.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.zalrevo.mr.R;
import com.zalrevo.mr.adapter.IntroduceAdapter;
import com.zalrevo.mr.base.BaseNetActivity;
import com.zalrevo.mr.event.BaseEvent;
import com.zalrevo.mr.event.TypeEvent;
import com.zalrevo.mr.http.Bean.ErrorBean;
import com.zalrevo.mr.http.Bean.SeriesBean;
import com.zalrevo.mr.http.URL;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// 系列课程
public class SeriesActivity extends BaseNetActivity {
    @BindView(R.id.list_view)
    LRecyclerView listView;
    @BindView(R.id.display_empty)
    LinearLayout displayEmpty;

    private SeriesBean seriesBean;
    private IntroduceAdapter introduceAdapter;
    /**
     * Skip offset for the next page; 0 also tells onSuccess to drop the current items.
     */
    private int itemCount = 0;
    private int limit = 20;
    /**
     * Created at declaration so the adapter built in initView and onSuccess work on the same list.
     */
    private List<SeriesBean.ResultBean.DataBean> data = new ArrayList<>();

    @Override
    protected void initView(Bundle savedInstanceState) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        listView.setLayoutManager(layoutManager);
        introduceAdapter = new IntroduceAdapter(this, data);
        listView.setAdapter(new LRecyclerViewAdapter(introduceAdapter));
        // Footer texts for the loading, end-of-list and network-error states, in that order.
        listView.setFooterViewHint("拼命加载中", "- 我是有底线的 -", "网络不给力啊,点击再试一次吧");
        listView.setFooterViewColor(R.color.MainSixWordColor, R.color.MainSixWordColor, R.color.Grey0000);
        // The loading indicator is shown before the first request goes out.
        showLoading("数据加载中,请稍后...");
        getDataFromServer();
    }

    protected void getDataFromServer() {
        Map<String, String> params = new HashMap<>();
        params.put("skip", itemCount + "");
        params.put("limit", limit + "");
        get(URL.SERIES, 0, params, SeriesBean.class);
    }

    private void refresh() {
        itemCount = 0;
        getDataFromServer();
    }

    @Override
    public void onSuccess(Object o, int requestCode) {
        seriesBean = (SeriesBean) o;
        // itemCount 0 means this is the first page after opening or refreshing, so the old items
        // are discarded.
        if (itemCount == 0) {
            data.clear();
        }
        data.addAll(seriesBean.getResult().getData());
        // Example: pages of 20 and 20 give 40, so the next load-more asks for skip 40.
        itemCount = data.size();
        listView.refreshComplete(seriesBean.getResult().getData().size());
        introduceAdapter.notifyDataSetChanged();

        // The panel depends on the whole merged list, so an empty later page does not hide loaded
        // items.
        if (data.size() > 0) {
            displayEmpty.setVisibility(View.GONE);
        } else {
            displayEmpty.setVisibility(View.VISIBLE);
        }
        // The flag is set back to false on a non-empty page, so load-more works again after a
        // refresh that follows an exhausted list.
        if (seriesBean.getResult().getData().size() == 0) {
            listView.setNoMore(true);
        } else {
            listView.setNoMore(false);
        }
    }

    @Override
    public void onFail(ErrorBean errorBean, int requestCode, int errorNo) {
        super.onFail(errorBean, requestCode, errorNo);
        listView.refreshComplete(0);
    }

    @Override
    public void onEventMessage(BaseEvent baseEvent) {
        // The cast assumes every event reaching this screen is a TypeEvent; another BaseEvent
        // subclass would throw ClassCastException.
        if (((TypeEvent) baseEvent).getType() == 0) {
            refresh();
        }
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
                getDataFromServer();
            }
        });
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_series;
    }
}
