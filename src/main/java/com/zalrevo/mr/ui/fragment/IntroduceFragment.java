/*
 * Shows one list of series items fetched from URL.SERIES in a pull-to-refresh LRecyclerView, with
 * an empty-state layout, the logged-in user's avatar, and a header that swaps between title text
 * and icon by scroll direction. init and initListener use the @BindView fields, so they must run
 * after the views are bound; replies come back to onSuccess or onFail with the request type passed
 * to get. A refresh, whether pulled or triggered by a type 0 event, resets itemCount so the next
 * reply replaces the list instead of appending to it. Loading more never requests a further page
 * and only marks the list as finished.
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
import com.zalrevo.mr.R;
import com.zalrevo.mr.adapter.IntroduceAdapter;
import com.zalrevo.mr.base.BaseFragment;
import com.zalrevo.mr.dao.DaoUtil;
import com.zalrevo.mr.event.BaseEvent;
import com.zalrevo.mr.event.TypeEvent;
import com.zalrevo.mr.http.Bean.ErrorBean;
import com.zalrevo.mr.http.Bean.SeriesBean;
import com.zalrevo.mr.http.URL;
import com.zalrevo.mr.utils.PicUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class IntroduceFragment extends BaseFragment {
    private IntroduceAdapter introduceAdapter;
    /**
     * Zero means the next successful reply replaces data; after a reply it holds the list size. It
     * is never sent to the server, so it only decides between clearing and appending.
     */
    private int itemCount = 0;
    /**
     * The adapter is given this same list, so changes here show after notifyDataSetChanged;
     * reassigning the field would detach it from the adapter.
     */
    private List<SeriesBean.ResultBean.DataBean> data = new ArrayList<>();

    public static IntroduceFragment newInstance() {
        return new IntroduceFragment();
    }


    @Override
    protected void init(View sourceView) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        listView.setLayoutManager(layoutManager);
        introduceAdapter = new IntroduceAdapter(getActivity(), data);
        listView.setAdapter(new LRecyclerViewAdapter(introduceAdapter));
        // Footer texts for the loading, no-more and network-error states, in that order.
        listView.setFooterViewHint("拼命加载中", "- 我是有底线的 -", "网络不给力啊,点击再试一次吧");
        listView.setFooterViewColor(R.color.MainSixWordColor, R.color.MainSixWordColor, R.color.Grey0000);
        PicUtils.setMineAvatar(displayAvatar, DaoUtil.getLoginData().getUid());
    }

    @Override
    protected void getDataFromServer() {
        get(URL.SERIES, 0, SeriesBean.class);
    }

    private void refresh() {
        itemCount = 0;
        getDataFromServer();
    }

    private SeriesBean seriesBean;

    @Override
    public void onSuccess(Object obj, int requestType) {
        seriesBean = (SeriesBean) obj;
        // Example: after a refresh itemCount is 0, so a reply of 3 items leaves data and itemCount
        // at 3; a second reply without a refresh would append, giving 6.
        if (itemCount == 0) {
            data.clear();
        }
        data.addAll(seriesBean.getResult().getData());
        itemCount = data.size();
        // Ends the refresh or load state with the number of items in this reply, not the running
        // total.
        listView.refreshComplete(seriesBean.getResult().getData().size());
        introduceAdapter.notifyDataSetChanged();
        // The empty state is chosen from the whole list, so an empty reply after a refresh hides
        // the list and shows displayEmpty.
        if (data.size() == 0) {
            displayEmpty.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        } else {
            displayEmpty.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFail(ErrorBean errorBean, int requestType, int code) {
        // A failure only ends the refresh state; data and visibility stay as they were.
        listView.refreshComplete(0);
    }

    @BindView(R.id.list_view)
    LRecyclerView listView;
    @BindView(R.id.display_empty)
    LinearLayout displayEmpty;

    @BindView(R.id.display_title_text)
    TextView displayTitleText;
    @BindView(R.id.display_title_icon)
    ImageView displayTitleIcon;
    @BindView(R.id.display_avatar)
    CircleImageView displayAvatar;

    @Override
    public void onEventMessage(BaseEvent baseEvent) {
        // The cast assumes every event delivered here is a TypeEvent; types other than 0 and 1 are
        // ignored.
        TypeEvent event = (TypeEvent) baseEvent;
        switch (event.getType()) {
            case 0:
                refresh();
                break;
            case 1:
                PicUtils.setMineAvatar(displayAvatar, DaoUtil.getLoginData().getUid());
                break;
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
                // There is no paging here, so a load-more request ends at once and marks the list
                // as having no more items.
                listView.refreshComplete(0);
                listView.setNoMore(true);
                introduceAdapter.notifyDataSetChanged();
            }
        });
        listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Scrolling down (dy > 0) shows the title text; scrolling up, or a callback with
                // dy of 0, shows the icon.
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
    }

    @Override
    protected int getResource() {
        return R.layout.fragment_introduce;
    }
}
