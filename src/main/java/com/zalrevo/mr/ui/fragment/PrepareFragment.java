/*
 * Shows a list of content items and sends each score the adapter reports to the server.
 * newInstance packs the items as one JSON string plus course_id and messageType into the
 * arguments. init parses them back, builds a PrepareAdapter around an XFSpeechEvaluatorHelper, and
 * posts the item's content and score to URL.PREP_SCORE on every score callback.
 * refreshAdapterStatus lets the host reset the rows, but only after init has created the adapter.
 */
package com.zalrevo.mr.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.elsavan.XFSpeechEvaluatorHelper;
import com.zalrevo.mr.R;
import com.zalrevo.mr.adapter.PrepareAdapter;
import com.zalrevo.mr.base.BaseFragment;
import com.zalrevo.mr.http.Bean.BaseResultBean;
import com.zalrevo.mr.http.Bean.PrepBean;
import com.zalrevo.mr.http.URL;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PrepareFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private List<PrepBean.ResultBean.ContentBean> data;
    private String course_id;
    private int messageType;
    private PrepareAdapter prepareAdapter;
    private XFSpeechEvaluatorHelper speechEvaluatorHelper;

    public static PrepareFragment newInstance(List<PrepBean.ResultBean.ContentBean> data, String course_id, int messageType) {
        Bundle args = new Bundle();
        // The list is serialized with fastjson so it travels in the Bundle as one String; init
        // reverses it with parseArray into the same bean type.
        args.putString("ContentBean", JSON.toJSONString(data));
        args.putString("course_id", course_id);
        args.putInt("messageType", messageType);
        PrepareFragment fragment = new PrepareFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void init(View view) {
        speechEvaluatorHelper = XFSpeechEvaluatorHelper.getInstance(getActivity());
        if (getArguments() != null) {
            data = JSON.parseArray(getArguments().getString("ContentBean"), PrepBean.ResultBean.ContentBean.class);
            course_id = getArguments().getString("course_id");
            messageType = getArguments().getInt("messageType");
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // If the arguments are missing or yield no list, data is still null here; an empty list
        // keeps the adapter and the score callback from working on null.
        if (data == null) {
            data = new ArrayList<>();
        }
        prepareAdapter = new PrepareAdapter(getActivity(), data, speechEvaluatorHelper, messageType);
        prepareAdapter.setOnScoreListener(new PrepareAdapter.OnScoreListener() {
            @Override
            public void onScore(int position, int score) {
                Map<String, Object> params = new HashMap<>();
                // position indexes the same data list handed to the adapter, so the posted content
                // belongs to the scored row.
                params.put("content", data.get(position).getContent());
                params.put("score", score);
                // course_id fills the path parameter of the score URL; the request is tagged as
                // type 0.
                post(URL.PREP_SCORE, new String[]{course_id}, 0, params, BaseResultBean.class);
            }
        });
        recyclerView.setAdapter(prepareAdapter);
    }

    @Override
    protected int getResource() {
        return R.layout.fragment_prepare;
    }

    public void refreshAdapterStatus() {
        // Passes -1 to refreshStatus and then redraws every row; calling this before init throws,
        // since prepareAdapter is still null.
        prepareAdapter.refreshStatus(-1);
        prepareAdapter.notifyDataSetChanged();
    }
}
