/*
 * Shows one look-and-choose question: a question text, an optional cover image and a vertical list
 * of word options, all read from a JSON body. newInstance stores the question in the arguments and
 * init parses it back, so the fragment must be created through newInstance. Picking an option
 * stores the score it earns and plays that option's audio. The OK button stays disabled until a
 * pick, then posts the score as a TestEvent on the default EventBus; the play button replays the
 * last chosen audio.
 */
package com.zalrevo.mr.ui.fragment.Test;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.liuzhuang.rcimageview.RoundCornerImageView;
import com.zalrevo.mr.R;
import com.zalrevo.mr.adapter.TestChooseWordAdapter;
import com.zalrevo.mr.event.TestEvent;
import com.zalrevo.mr.http.Bean.TestPaperBean;
import com.zalrevo.mr.ui.TestActivity;
import com.zalrevo.mr.utils.PicUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TestLookChooseWordFragment extends TestBaseFragment {


    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.display_question)
    TextView displayQuestion;
    @BindView(R.id.display_cover)
    RoundCornerImageView displayCover;
    @BindView(R.id.click_ok)
    CardView clickOk;
    @BindView(R.id.click_play)
    ImageView clickPlay;
    /**
     * Parsed from the question's body in init; holds the options, the 1-based answer index, the
     * audio list and the images.
     */
    private Type2_2_Bean type2_2_bean;
    private TestPaperBean.ResultBean.DataBean dataBean;
    /**
     * Score for the current pick: the full question score when the pick is right, otherwise 0. It
     * stays 0 until the first pick.
     */
    private int score = 0;
    /**
     * Audio of the last picked option; empty until a pick whose position has an audio entry.
     */
    private String chosenAudio = "";
    private List<String> data = new ArrayList<>();
    private TestChooseWordAdapter testChooseWordAdapter;

    /**
     * Packs the question as a JSON string under "dataBean" so the bean can travel in a Bundle;
     * init reads the same key back.
     */
    public static TestLookChooseWordFragment newInstance(TestPaperBean.ResultBean.DataBean dataBean) {

        Bundle args = new Bundle();

        args.putString("dataBean", JSON.toJSONString(dataBean));
        TestLookChooseWordFragment fragment = new TestLookChooseWordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getResource() {
        return R.layout.fragment_test_look_choose_word;
    }

    @Override
    protected void init(View view) {
        // Two JSON passes: the arguments hold the whole question, and its body string holds the
        // fields specific to this question type.
        dataBean = JSON.parseObject(getArguments().getString("dataBean"), TestPaperBean.ResultBean.DataBean.class);
        type2_2_bean = JSON.parseObject(dataBean.getBody(), Type2_2_Bean.class);
        question_id = dataBean.getXid();
        clickPlayButton = clickPlay;


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);

        recyclerView.setLayoutManager(linearLayoutManager);
        data.addAll(type2_2_bean.getOptions());


        testChooseWordAdapter = new TestChooseWordAdapter(getActivity(), data);
        testChooseWordAdapter.setOnChooseListener(new TestChooseWordAdapter.OnChooseListener() {
            @Override
            public void onChoose(int position) {
                // The adapter's position is 0-based and the answer is 1-based, so tapping the
                // first row (position 0) is right when getAnswer() returns 1.
                if (position + 1 == type2_2_bean.getAnswer()) {
                    score = dataBean.getQuestion_score();
                } else {
                    score = 0;
                }


                // Any pick, right or wrong, enables OK; later picks just overwrite score.
                clickOk.setClickable(true);
                clickOk.setCardBackgroundColor(Color.parseColor("#58c8d5"));

                // An option past the end of the audio list is picked without sound and keeps the
                // previous chosenAudio.
                if (position < type2_2_bean.getAudio().size()) {
                    chosenAudio = type2_2_bean.getAudio().get(position);
                    playAudio(chosenAudio);
                }
            }
        });
        recyclerView.setAdapter(testChooseWordAdapter);
        displayQuestion.setText(type2_2_bean.getQuestion());
        // Only the first image is shown; with no images the cover is hidden.
        if (type2_2_bean.getImages().size() > 0) {
            PicUtils.setPic(displayCover, type2_2_bean.getImages().get(0), R.drawable.test_pic);
            displayCover.setVisibility(View.VISIBLE);
        } else {
            displayCover.setVisibility(View.GONE);
        }
        // Disables OK until the first pick calls the listener above.
        clickOk.setClickable(false);
    }


    @OnClick({R.id.click_ok, R.id.click_play})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.click_ok:
                // Posts the score from the last pick and the question id to the default EventBus,
                // with TestActivity's class name as the first argument.
                TestEvent event = new TestEvent(TestActivity.class.getName(), 0, score, dataBean.getXid());
                EventBus.getDefault().post(event);
                break;
            case R.id.click_play:
                // Plays the chosen word's sound again.
                playAudio(chosenAudio);
                break;
        }
    }
}
