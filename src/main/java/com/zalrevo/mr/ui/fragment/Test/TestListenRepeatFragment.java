/*
 * Runs a listen-and-repeat question: the user hears the prompt audio, holds the microphone button
 * to read the question text aloud, and the speech evaluator scores the reading. The touch listener
 * starts recording on press and stops or cancels it on release, slide-off or cancel, using
 * tvSaying's visibility as the recording-in-progress flag. A finished evaluation turns the
 * evaluator score into question points and swaps the microphone for the playback and done
 * controls. The user can then replay, try again or confirm, and OK posts the latest points with
 * the question id in a TestEvent.
 */
package com.zalrevo.mr.ui.fragment.Test;

import android.os.Bundle;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.elsavan.XFSpeechEvaluatorHelper;
import com.iflytek.cloud.SpeechError;
import com.zalrevo.mr.R;
import com.zalrevo.mr.event.TestEvent;
import com.zalrevo.mr.http.Bean.TestPaperBean;
import com.zalrevo.mr.ui.TestActivity;
import com.zalrevo.mr.utils.MediaUtils;
import com.zalrevo.mr.utils.MessageUtils;

import java.math.BigDecimal;

import org.greenrobot.eventbus.EventBus;

public class TestListenRepeatFragment extends TestBaseFragment {

    @BindView(R.id.display_question)
    TextView displayQuestion;
    @BindView(R.id.touch_record)
    ImageView touchRecord;
    @BindView(R.id.tv_saying)
    TextView tvSaying;
    @BindView(R.id.display_tips)
    TextView displayTips;
    @BindView(R.id.click_play_voice)
    ImageView clickPlayVoice;
    @BindView(R.id.display_record_done_layout)
    LinearLayout displayRecordDoneLayout;
    @BindView(R.id.click_play)
    ImageView clickPlay;


    private Type2_4_Bean type2_4_bean;
    private TestPaperBean.ResultBean.DataBean dataBean;
    private XFSpeechEvaluatorHelper speechEvaluatorHelper;

    /**
     * Shortest press, in milliseconds, that is sent for evaluation; shorter presses are cancelled.
     */
    private int MIN_READ_DURING = 500;
    /**
     * Set on each ACTION_DOWN and compared with the time of ACTION_UP.
     */
    private long startReadTime = 0;
    /**
     * Points from the last successful evaluation, reset to 0 when an evaluation reports an error;
     * this is the value OK posts.
     */
    private int testScore = 0;

    public static TestListenRepeatFragment newInstance(TestPaperBean.ResultBean.DataBean dataBean) {
        Bundle args = new Bundle();
        args.putString("dataBean", JSON.toJSONString(dataBean));
        TestListenRepeatFragment fragment = new TestListenRepeatFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getResource() {
        return R.layout.fragment_test_listen_repeat;
    }

    @Override
    protected void init(View parent) {
        dataBean = JSON.parseObject(getArguments().getString("dataBean"), TestPaperBean.ResultBean.DataBean.class);
        // The question body is a second JSON string inside the DataBean and is parsed separately.
        type2_4_bean = JSON.parseObject(dataBean.getBody(), Type2_4_Bean.class);

        question_id = dataBean.getXid();
        // Assumes at least one audio URL; an empty list throws IndexOutOfBoundsException here and
        // in the play click.
        autoPlayAudioUrl = type2_4_bean.getAudio().get(0);
        clickPlayButton = clickPlay;


        displayQuestion.setText(type2_4_bean.getQuestion());

        speechEvaluatorHelper = XFSpeechEvaluatorHelper.getInstance(getActivity());

        // Starts in record mode with the microphone shown and the playback and done controls
        // hidden; try again returns to this same state.
        displayRecordDoneLayout.setVisibility(View.INVISIBLE);
        touchRecord.setVisibility(View.VISIBLE);
        clickPlayVoice.setVisibility(View.INVISIBLE);

    }

    @Override
    protected void initListener() {
        // Press and hold: down starts recording, up stops or cancels, and sliding off the button
        // or losing the gesture cancels.
        touchRecord.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        tvSaying.setVisibility(View.VISIBLE);
                        startReadTime = System.currentTimeMillis();
                        touchRecord.setImageResource(R.drawable.test_record2);
                        startRecord(type2_4_bean.getQuestion());
                        break;
                    case MotionEvent.ACTION_UP:
                        // A press already cancelled by sliding off has nothing left to stop.
                        if (tvSaying.getVisibility() != View.VISIBLE) {
                            break;
                        }
                        tvSaying.setVisibility(View.INVISIBLE);
                        touchRecord.setImageResource(R.drawable.test_record1);
                        // Example: released 800 ms after the press, the recording is stopped and
                        // handed to evaluation. Released after 300 ms, it is cancelled and no
                        // score comes back.
                        if (System.currentTimeMillis() - startReadTime > MIN_READ_DURING) {
                            speechEvaluatorHelper.stopRecordVoice();
                        } else {
                            speechEvaluatorHelper.cancelEvaluate();
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float x = motionEvent.getX();
                        float y = motionEvent.getY();
                        // Only the first move outside the bounds in a press shows the toast and
                        // cancels; the later ACTION_UP then has nothing to stop.
                        if (tvSaying.getVisibility() == View.VISIBLE && (x < 0 || x > touchRecord.getWidth() || y < 0 || y > touchRecord.getHeight())) {
                            MessageUtils.showToast("测试取消.");
                            tvSaying.setVisibility(View.INVISIBLE);
                            touchRecord.setImageResource(R.drawable.test_record1);
                            speechEvaluatorHelper.cancelEvaluate();
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        // A parent took the gesture over: the recording is dropped.
                        tvSaying.setVisibility(View.INVISIBLE);
                        touchRecord.setImageResource(R.drawable.test_record1);
                        speechEvaluatorHelper.cancelEvaluate();
                        break;
                }
                // Consuming every event keeps the rest of the gesture (MOVE, UP, CANCEL) coming to
                // this listener.
                return true;
            }
        });
    }

    private void startRecord(String question) {
        // The question text is passed to setText before start, and the outcome comes back through
        // endEvaluate.
        speechEvaluatorHelper.setText(null, question).start(new XFSpeechEvaluatorHelper.OnEvaluateListener() {
            @Override
            public void endEvaluate(int score, boolean hasError) {
                // On error the screen stays in record mode, so the user can simply hold the button
                // again.
                if (hasError) {
                    MessageUtils.showToast("测试失败,请重新跟读.");
                    testScore = 0;
                } else {
                    // Scales the evaluator score by the question's points over 10 and rounds half
                    // up. With 5 points and a score of 7, 5 × 7 / 10 = 3.5 becomes 4.
                    testScore = new BigDecimal((float) dataBean.getQuestion_score() * score / 10f).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
                    // Switches to review mode: the done controls and own-voice playback are shown
                    // and the microphone is removed from the layout.
                    displayRecordDoneLayout.setVisibility(View.VISIBLE);
                    touchRecord.setVisibility(View.GONE);
                    clickPlayVoice.setVisibility(View.VISIBLE);
                    displayTips.setText("点击播放按钮检查你的回答");
                }
            }

            @Override
            public void error(SpeechError speechError) {

            }
        });
    }

    private void playOwnVoice() {
        clickPlayVoice.setImageResource(R.drawable.test_play_stop);
        // Plays a wav file at a fixed path under external storage; the icon shows stop while it
        // plays.
        MediaUtils.getInstance(getActivity()).playVoice(Environment.getExternalStorageDirectory() + "/com.zalrevo.mr/msc/ise.wav", new MediaUtils.CallBack() {
            @Override
            public void onStateChanged(boolean isPlaying, int state) {
                // State 4 and onError both put the own-voice icon back.
                if (state == 4) {
                    clickPlayVoice.setImageResource(R.drawable.test_play_own);
                }
            }

            @Override
            public void onError() {
                clickPlayVoice.setImageResource(R.drawable.test_play_own);
            }
        });
    }

    @OnClick({R.id.click_play_voice, R.id.click_play, R.id.click_try_again, R.id.click_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.click_play_voice:
                playOwnVoice();
                break;
            case R.id.click_play:
                playAudio(type2_4_bean.getAudio().get(0));
                break;
            case R.id.click_try_again:
                // testScore is left as it was; only a later successful evaluation replaces it.
                displayRecordDoneLayout.setVisibility(View.INVISIBLE);
                touchRecord.setVisibility(View.VISIBLE);
                clickPlayVoice.setVisibility(View.INVISIBLE);
                displayTips.setText("长按上方麦克风进行录制");
                break;
            case R.id.click_ok:
                // Posts testScore, which is still 0 if no evaluation has succeeded yet.
                TestEvent testEvent = new TestEvent(TestActivity.class.getName(), 0, testScore, dataBean.getXid());
                EventBus.getDefault().post(testEvent);
                break;
        }
    }


}
