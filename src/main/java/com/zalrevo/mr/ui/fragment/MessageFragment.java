/*
 * Shows one category of notices in a paged pull-to-refresh list and marks a notice read when it is
 * opened. newInstance stores the notice type in the arguments, and init builds the list around the
 * shared data list. getDataFromServer requests a page that starts at itemCount. onSuccess merges
 * each page into data, moves itemCount forward and tells the list how many rows arrived. Opening
 * an unread row sends a read report, and when that succeeds an event goes to IndexFragment.
 * Request code 0 is the page fetch and code 1 is the read report.
 */
package com.zalrevo.mr.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalrevo.mr.R;
import com.zalrevo.mr.adapter.MessageAdapter;
import com.zalrevo.mr.base.BaseFragment;
import com.zalrevo.mr.event.TypeEvent;
import com.zalrevo.mr.http.Bean.BaseBean;
import com.zalrevo.mr.http.Bean.MessageBean;
import com.zalrevo.mr.http.URL;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MessageFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    LRecyclerView recyclerView;
    @BindView(R.id.display_empty)
    LinearLayout displayEmpty;
    /**
     * Backing list handed to MessageAdapter by reference; every page is added here and the adapter
     * is notified instead of being rebuilt.
     */
    private List<MessageBean.ResultBean.DataBean> data = new ArrayList<>();
    private MessageAdapter messageAdapter;
    private MessageBean messageBean;
    /**
     * Offset of the next page, set to data.size() after each page; 0 means the next result
     * replaces the list instead of extending it.
     */
    private int itemCount = 0;
    /**
     * Page size sent with every request.
     */
    private int limit = 20;
    private int messageType = 0;

    public static MessageFragment newInstance(int messageType) {
        Bundle bundle = new Bundle();
        bundle.putInt("messageType", messageType);
        MessageFragment messageFragment = new MessageFragment();
        messageFragment.setArguments(bundle);
        return messageFragment;
    }

    @Override
    protected void init(View view) {
        // Reads the type that newInstance stored; a fragment built without that Bundle has no
        // arguments to read.
        messageType = getArguments().getInt("messageType");
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        messageAdapter = new MessageAdapter(getActivity(), data);
        // The wrapper lets the list add its refresh header and load-more footer around the
        // adapter's rows.
        recyclerView.setAdapter(new LRecyclerViewAdapter(messageAdapter));
        recyclerView.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");
        recyclerView.setEmptyView(displayEmpty);
        showLoading("加载数据中,请稍后...");
    }

    @Override
    protected void getDataFromServer() {
        Map<String, String> params = new HashMap<>();
        // For example, after two full pages itemCount is 40, so the next load asks for skip 40 and
        // limit 20.
        params.put("skip", (itemCount) + "");
        params.put("limit", limit + "");
        params.put("notice_type", messageType + "");
        get(URL.MESSAGES, 0, params, MessageBean.class);
    }

    @Override
    protected int getResource() {
        return R.layout.fragment_message;
    }

    @Override
    protected void initListener() {
        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting the offset makes the request start from the top and makes onSuccess
                // clear the old rows.
                itemCount = 0;
                getDataFromServer();
            }
        });
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getDataFromServer();
            }
        });
        displayEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                showLoading("更新数据中，请稍后...");
                data.clear();
                getDataFromServer();
            }
        });
        messageAdapter.setOnOpenListener(new MessageAdapter.OnOpenListener() {
            @Override
            public void onOpen(int position) {
                // The read report goes out only for unread notices; the flag is then set locally
                // either way, so reopening the row sends nothing.
                if (!data.get(position).isIs_read()) {
                    sendRead(position);
                }
                data.get(position).setIs_read(true);

            }
        });
    }

    private void sendRead(int position) {
        get(URL.CHECK_MESSAGE, new String[]{data.get(position).getXid()}, 1, BaseBean.class);
    }

    @Override
    public void onSuccess(Object object, int requestCode) {
        switch (requestCode) {
            case 0:
                messageBean = (MessageBean) object;
                // A zero offset means this response answers a refresh, so the previous rows are
                // dropped before the new page is added.
                if (itemCount == 0) {
                    data.clear();
                }
                data.addAll(messageBean.getResult().getData());
                itemCount = data.size();
                // Passes the number of rows just received so the list can end its refresh or
                // load-more state.
                recyclerView.refreshComplete(messageBean.getResult().getData().size());
                // An empty page marks the end, so the footer stops asking for more.
                if (messageBean.getResult().getData().size() == 0) {
                    recyclerView.setNoMore(true);
                }
                messageAdapter.notifyDataSetChanged();

                break;
            case 1:
                // Tells IndexFragment, with type 2, that a notice has been read.
                EventBus.getDefault().post(new TypeEvent(IndexFragment.class.getName(), 2));
                break;
        }
    }
}
