/*
 * Base for test question pages: it plays a question's audio from remote storage and runs a
 * one-second timer while the page is visible. setUserVisibleHint calls startAnswer when the page
 * is shown and stopAnswer when it is hidden. Each tick reports the elapsed seconds to TestActivity
 * as a TestEvent sent through timeHandler, a tick past 60 seconds reports a timeout instead, and
 * the first tick auto-plays autoPlayAudioUrl. Subclasses fill question_id, autoPlayAudioUrl and
 * clickPlayButton, which the timer and the playback read.
 */
package com.zalrevo.mr.ui.fragment.Test;

import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.zalrevo.mr.R;
import com.zalrevo.mr.base.BaseFragment;
import com.zalrevo.mr.constant.GlobalParam;
import com.zalrevo.mr.event.TestEvent;
import com.zalrevo.mr.ui.TestActivity;
import com.zalrevo.mr.utils.MediaUtils;
import com.zalrevo.mr.utils.Util;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

public abstract class TestBaseFragment extends BaseFragment {

    /**
     * Reset when the timer is scheduled; the elapsed seconds are measured from it.
     */
    private long startTime = System.currentTimeMillis();
    private TimerTask task;
    private Timer timer;

    protected String question_id = "";
    protected String autoPlayAudioUrl = "";
    /**
     * Limits auto-play to one start per showing; startAnswer clears it each time the page is
     * shown.
     */
    private boolean isPlayed = false;
    protected ImageView clickPlayButton = null;

    /**
     * Timer ticks run on the Timer's own thread; this handler moves them to the looper of the
     * thread that created the fragment before the events are posted.
     */
    private Handler timeHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Timeout: an event of type 0 with score 0 for this question.
                    TestEvent testEvent = new TestEvent(TestActivity.class.getName(), 0, 0, question_id);
                    EventBus.getDefault().post(testEvent);
                    break;
                case 1:
                    // Tick: an event of type 1 carrying the elapsed seconds taken from arg1.
                    TestEvent timeEvent = new TestEvent(TestActivity.class.getName(), 1, 0, msg.arg1, question_id);
                    EventBus.getDefault().post(timeEvent);
                    break;
            }
            return false;
        }
    });

    protected void playAudio(String url) {
        if (TextUtils.isEmpty(url))
            return;
        // The storage host is the endpoint host with the bucket name and a dot in front of it, and
        // the audio path is then joined onto that host.
        String host = GlobalParam.endpoint.replaceFirst("http://", "");
        String playUrl = Util.urlJoin("http://" + GlobalParam.bucket + "." + host, url);
        Log.e("TAG", playUrl);
        MediaUtils.getInstance(getActivity()).playVoice(playUrl, new MediaUtils.CallBack() {
            @Override
            public void onStateChanged(boolean playWhenReady, int playbackState) {
                switch (playbackState) {
                    case 1:
                        break;
                    case 2:
                        break;
                    case 3:
                        // playing: show the animated button
                        if (clickPlayButton != null) {
                            clickPlayButton.setImageResource(R.drawable.test_play_bt_animation);
                            AnimationDrawable animation = (AnimationDrawable) clickPlayButton.getDrawable();
                            animation.start();
                        }
                        break;
                    case 4:
                        // playback finished
                        if (clickPlayButton != null) {
                            clickPlayButton.setImageResource(R.drawable.test_play_wait);
                        }
                        break;
                }
            }

            @Override
            public void onError() {
                if (clickPlayButton != null) {
                    clickPlayButton.setImageResource(R.drawable.test_play_wait);
                }
            }
        });
    }


    protected void startAnswer() {
        isPlayed = false;
        // The first call, and the first after stopAnswer, creates and schedules the task. Other
        // calls just reset isPlayed.
        if (task == null) {
            task = new TimerTask() {
                @Override
                public void run() {
                    // Uses the scheduled time rather than the clock, so a late tick still reports
                    // its planned second; the first tick reports 0.
                    int during = (int) ((scheduledExecutionTime() - startTime) / 1000);
                    // With one tick per second, the tick at 61 seconds is the first over the
                    // limit; it posts the timeout and cancels itself, so no further ticks follow.
                    if (during > 60) {
                        // 跳题
                        Log.e("TAG", "超时，下一题！");
                        Message msg = timeHandler.obtainMessage();
                        msg.what = 0;
                        timeHandler.sendMessage(msg);
                        this.cancel();
                    } else {
                        Log.e("TAG", "时间:" + during + "秒");
                        Message msg = timeHandler.obtainMessage();
                        msg.what = 1;
                        msg.arg1 = during;
                        timeHandler.sendMessage(msg);
                        // Auto-play happens on the first tick of a showing, and an empty url skips
                        // it.
                        if (!TextUtils.isEmpty(autoPlayAudioUrl) && !isPlayed) {
                            isPlayed = true;
                            playAudio(autoPlayAudioUrl);
                        }
                    }
                }
            };
            timer = new Timer();
            startTime = System.currentTimeMillis();
            // The first run is immediate, then one run follows every second.
            timer.schedule(task, 0, 1000);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            startAnswer();
        } else {
            stopAnswer();
        }
    }

    protected void stopAnswer() {
        if (timer != null)
            timer.cancel();
        if (task != null)
            task.cancel();
        // A cancelled task cannot be scheduled again: the page's next showing makes a new one.
        task = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the timer so its ticks cannot post events for a destroyed page.
        if (timer != null)
            timer.cancel();
        if (task != null)
            task.cancel();
    }
}
