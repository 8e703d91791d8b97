/*
 * Presents one spoken-answer test question: it shows the question text and an optional image, lets
 * the learner hold a microphone button to answer aloud, and scores the recognized words against
 * the expected answers. newInstance serialises the question into the arguments as JSON, and init
 * parses it back and then fills the fields TestBaseFragment uses for its timer and audio playback.
 * The touch listener starts and stops recognition, and the recognition callback computes testScore
 * and switches to the review layout. The click handler plays audio, returns to recording, or posts
 * the score in a TestEvent. testScore carries the result from the callback to the confirm click.
 */
package com.zalrevo.mr.ui.fragment.Test;

import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.liuzhuang.rcimageview.RoundCornerImageView;
import com.elsavan.XFSpeechRecognizeHelper;
import com.iflytek.cloud.SpeechError;
import com.zalrevo.mr.R;
import com.zalrevo.mr.event.TestEvent;
import com.zalrevo.mr.http.Bean.TestPaperBean;
import com.zalrevo.mr.ui.TestActivity;
import com.zalrevo.mr.utils.MediaUtils;
import com.zalrevo.mr.utils.MessageUtils;
import com.zalrevo.mr.utils.PicUtils;

import java.math.BigDecimal;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TestAskAnswerFragment extends TestBaseFragment {

    private TestPaperBean.ResultBean.DataBean dataBean;
    /**
     * Parsed from the question body; init expects at least one audio entry because it reads index
     * 0.
     */
    private Type2_5_Bean type2_5_bean;

    @BindView(R.id.display_question)
    TextView displayQuestion;
    @BindView(R.id.display_cover)
    RoundCornerImageView displayCover;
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

    /**
     * Minimum hold time in milliseconds; a press of this length or shorter is cancelled instead of
     * submitted.
     */
    private int MIN_READ_DURING = 500;
    private long startReadTime = 0;

    /**
     * Reset at the start of each recognition result, so a second attempt replaces the earlier
     * score rather than adding to it.
     */
    private int testScore = 0;
    private int rightNum = 0;   // 匹配到的答案数

    private XFSpeechRecognizeHelper xfSpeechRecognizeHelper;

    public static TestAskAnswerFragment newInstance(TestPaperBean.ResultBean.DataBean dataBean) {
        Bundle args = new Bundle();
        // The bean travels through JSON so it fits in a Bundle; init reads it back under the same
        // key.
        args.putString("dataBean", JSON.toJSONString(dataBean));
        TestAskAnswerFragment fragment = new TestAskAnswerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void init(View view) {
        dataBean = JSON.parseObject(getArguments().getString("dataBean"), TestPaperBean.ResultBean.DataBean.class);
        type2_5_bean = JSON.parseObject(dataBean.getBody(), Type2_5_Bean.class);
        // These three fields feed TestBaseFragment: the question id goes into its timer events,
        // the first audio url is auto-played once per showing, and clickPlay gets the playing
        // animation.
        question_id = dataBean.getXid();
        autoPlayAudioUrl = type2_5_bean.getAudio().get(0);
        clickPlayButton = clickPlay;
        displayQuestion.setText(type2_5_bean.getQuestion());
        if (type2_5_bean.getImages().size() > 0) {
            PicUtils.setPic(displayCover, type2_5_bean.getImages().get(0), R.drawable.test_pic);
            displayCover.setVisibility(View.VISIBLE);
        } else {
            displayCover.setVisibility(View.GONE);
        }
        xfSpeechRecognizeHelper = XFSpeechRecognizeHelper.getInstance(getActivity());
        // Starts in the recording state, with the microphone shown and the review controls hidden
        // until a result arrives.
        displayRecordDoneLayout.setVisibility(View.INVISIBLE);
        touchRecord.setVisibility(View.VISIBLE);
        clickPlayVoice.setVisibility(View.INVISIBLE);
        Log.e("TAG", "getBody:" + dataBean.getBody());
    }

    @Override
    protected void initListener() {
        touchRecord.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        tvSaying.setVisibility(View.VISIBLE);
                        // Press time, compared on release against MIN_READ_DURING.
                        startReadTime = System.currentTimeMillis();
                        touchRecord.setImageResource(R.drawable.test_record2);
                        startRecord();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float x = event.getX();
                        float y = event.getY();
                        // Touch coordinates are relative to the button. Dragging the finger
                        // outside its bounds cancels the evaluation, once a press.
                        if (tvSaying.getVisibility() == View.VISIBLE && (x < 0 || x > touchRecord.getWidth() || y < 0 || y > touchRecord.getHeight())) {
                            MessageUtils.showToast("测试取消.");
                            tvSaying.setVisibility(View.INVISIBLE);
                            touchRecord.setImageResource(R.drawable.test_record1);
                            xfSpeechRecognizeHelper.cancelEvaluate();
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        // A press already cancelled by sliding off has nothing left to stop.
                        if (tvSaying.getVisibility() != View.VISIBLE) {
                            break;
                        }
                        tvSaying.setVisibility(View.INVISIBLE);
                        touchRecord.setImageResource(R.drawable.test_record1);
                        // Example: released 800 ms after the press, the recording is stopped and
                        // sent for recognition; released after 300 ms, it is discarded.
                        if ((System.currentTimeMillis() - startReadTime) > MIN_READ_DURING) {
                            xfSpeechRecognizeHelper.stopRecordVoice();
                        } else {
                            xfSpeechRecognizeHelper.cancelEvaluate();
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        // A parent took the gesture over: the recording is dropped.
                        tvSaying.setVisibility(View.INVISIBLE);
                        touchRecord.setImageResource(R.drawable.test_record1);
                        xfSpeechRecognizeHelper.cancelEvaluate();
                        break;
                }
                // Consuming every event keeps the move, up and cancel events of the whole gesture
                // coming to this listener.
                return true;
            }
        });
    }

    private void startRecord() {
        xfSpeechRecognizeHelper.start(new XFSpeechRecognizeHelper.OnRecognizeListener() {
            @Override
            public void endRecognize(List<String> result) {
                testScore = 0;
                rightNum = 0;
                Log.e("TAG", "result:" + result);
                Log.e("TAG", "answer:" + type2_5_bean.getAnswer());
                // Each expected answer counts at most once, on a case-insensitive exact match with
                // any recognized string. The break stops one answer from matching twice, while two
                // equal expected answers can both match the same string.
                for(String answer : type2_5_bean.getAnswer()){
                    for(String res : result){
                        if(res.toLowerCase().equals(answer.toLowerCase())){
                            rightNum++;
                            break;
                        }
                    }
                }
                // The score is the question score scaled by the share of matched answers and
                // rounded half up: a 10-point question with 2 of 3 answers matched gives 10 * 2 /
                // 3 = 6.67, which becomes 7. This expects a non-empty answer list.
                testScore = new BigDecimal((float) dataBean.getQuestion_score() * rightNum / type2_5_bean.getAnswer().size()).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
                Log.e("TAG", "testScore:" + testScore);

                // Switches to the review state, which click_try_again undoes.
                displayRecordDoneLayout.setVisibility(View.VISIBLE);
                touchRecord.setVisibility(View.GONE);
                clickPlayVoice.setVisibility(View.VISIBLE);
                displayTips.setText("点击播放按钮检查你的回答");
            }

            @Override
            public void error(SpeechError error) {
            }
        });
    }

    @OnClick({R.id.click_play_voice, R.id.click_ok, R.id.click_try_again, R.id.click_play})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.click_play:
                playAudio(type2_5_bean.getAudio().get(0));
                break;
            case R.id.click_play_voice:
                playOwnVoice();
                break;
            case R.id.click_ok:
                // Posts the last computed score, which is 0 if no answer has been recognized yet,
                // together with the question id, addressed by TestActivity's class name.
                TestEvent event = new TestEvent(TestActivity.class.getName(), 0, testScore, dataBean.getXid());
                EventBus.getDefault().post(event);
                break;
            case R.id.click_try_again:
                // Returns to the recording state without clearing testScore; the next recognition
                // result overwrites it.
                displayRecordDoneLayout.setVisibility(View.INVISIBLE);
                touchRecord.setVisibility(View.VISIBLE);
                clickPlayVoice.setVisibility(View.INVISIBLE);
                displayTips.setText("长按上方麦克风进行回答");
                break;
        }
    }

    private void playOwnVoice() {
        // The button shows a stop icon while playing and goes back to its own-voice icon when
        // playback finishes or fails.
        clickPlayVoice.setImageResource(R.drawable.test_play_stop);
        // Plays the recording from a fixed file path under external storage.
        MediaUtils.getInstance(getActivity()).playVoice(Environment.getExternalStorageDirectory() + "/com.zalrevo.mr/msc/asr.wav", new MediaUtils.CallBack() {
            @Override
            public void onStateChanged(boolean playWhenReady, int playbackState) {
                switch (playbackState) {
                    case 1:
                        break;
                    case 2:
                        break;
                    case 3:
                        break;
                    case 4:
                        // playback finished
                        clickPlayVoice.setImageResource(R.drawable.test_play_own);
                        break;
                }
            }

            @Override
            public void onError() {
                clickPlayVoice.setImageResource(R.drawable.test_play_own);
            }
        });
    }

    @Override
    protected int getResource() {
        return R.layout.fragment_test_ask_answer;
    }
}
