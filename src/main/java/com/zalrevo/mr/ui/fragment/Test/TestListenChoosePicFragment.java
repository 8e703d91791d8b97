/*
 * Shows one listening question whose answer is picked from a vertical list of images. The question
 * arrives as a JSON-serialized DataBean in the arguments. init parses it, parses its body as a
 * Type2_1_Bean, sets the inherited audio URL, question id and play button fields, and fills the
 * list. Each image choice sets the score to the full question score or to zero and enables OK,
 * which posts that score with the question id in a TestEvent.
 */
package com.zalrevo.mr.ui.fragment.Test;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.zalrevo.mr.R;
import com.zalrevo.mr.adapter.TestChoosePicAdapter;
import com.zalrevo.mr.event.TestEvent;
import com.zalrevo.mr.http.Bean.TestPaperBean;
import com.zalrevo.mr.ui.TestActivity;
import com.zalrevo.mr.ui.views.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TestListenChoosePicFragment extends TestBaseFragment {


    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.display_question)
    TextView displayQuestion;
    @BindView(R.id.click_ok)
    CardView clickOk;
    @BindView(R.id.click_play)
    ImageView clickPlay;

    private Type2_1_Bean type2_1_bean;
    private TestChoosePicAdapter testChoosePicAdapter;
    private int score = 0;
    private TestPaperBean.ResultBean.DataBean dataBean;


    private List<String> data = new ArrayList<>();

    public static TestListenChoosePicFragment newInstance(TestPaperBean.ResultBean.DataBean dataBean) {
        Bundle args = new Bundle();
        // Serialized to a JSON string so the bean fits in a Bundle; init parses it back into the
        // same class.
        args.putString("dataBean", JSON.toJSONString(dataBean));
        TestListenChoosePicFragment fragment = new TestListenChoosePicFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getResource() {
        return R.layout.fragment_test_listen_choose_pic;
    }

    @Override
    protected void init(View parent) {
        dataBean = JSON.parseObject(getArguments().getString("dataBean"), TestPaperBean.ResultBean.DataBean.class);
        type2_1_bean = JSON.parseObject(dataBean.getBody(), Type2_1_Bean.class);

        question_id = dataBean.getXid();
        // Assumes at least one audio URL; an empty list throws IndexOutOfBoundsException here and
        // again in the play click.
        autoPlayAudioUrl = type2_1_bean.getAudio().get(0);
        clickPlayButton = clickPlay;


        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, 16, Color.parseColor("#14292D")));
        recyclerView.setLayoutManager(mLinearLayoutManager);

        data.addAll(type2_1_bean.getImages());

        testChoosePicAdapter = new TestChoosePicAdapter(getActivity(), data);
        testChoosePicAdapter.setOnChoosedListener(new TestChoosePicAdapter.OnChoosedListener() {
            @Override
            public void onChosen(int position) {
                // Adapter positions start at 0 while the answer is counted from 1. Tapping the
                // second image (position 1) is right only when getAnswer() is 2.
                if (position + 1 == type2_1_bean.getAnswer()) {
                    // Each tap overwrites score, so only the latest choice counts.
                    score = dataBean.getQuestion_score();
                } else {
                    score = 0;
                }
                clickOk.setClickable(true);
                clickOk.setCardBackgroundColor(Color.parseColor("#58c8d5"));
            }
        });
        recyclerView.setAdapter(testChoosePicAdapter);

        displayQuestion.setText(type2_1_bean.getQuestion());
        // OK starts unclickable and is enabled by the first choice in onChosen.
        clickOk.setClickable(false);
    }

    @Override
    protected void initListener() {

    }


    @OnClick({R.id.click_ok, R.id.click_play})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.click_ok:
                // Posts the score from the last choice together with the question id.
                TestEvent testEvent = new TestEvent(TestActivity.class.getName(), 0, score, dataBean.getXid());
                EventBus.getDefault().post(testEvent);
                break;
            case R.id.click_play:
                playAudio(type2_1_bean.getAudio().get(0));
                break;
        }
    }

}
