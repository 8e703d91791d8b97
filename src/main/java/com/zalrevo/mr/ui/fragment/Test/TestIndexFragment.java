/*
 * Shows a test section's intro page (part number, question type, question count) and then counts
 * down 3, 2, 1 before moving on. While the page is visible, a Timer thread fires once a second and
 * sends the elapsed whole seconds to a Handler. The Handler updates the count and, at three
 * seconds, stops the timer and posts a TestEvent to EventBus. Tapping the page posts the same
 * event at once, and hiding or destroying the fragment cancels the timer.
 */
package com.zalrevo.mr.ui.fragment.Test;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrevo.mr.R;
import com.zalrevo.mr.base.BaseFragment;
import com.zalrevo.mr.event.TestEvent;
import com.zalrevo.mr.ui.TestActivity;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

public class TestIndexFragment extends BaseFragment {


    @BindView(R.id.display_part)
    TextView displayPart;
    @BindView(R.id.display_type)
    TextView displayType;
    @BindView(R.id.display_num)
    TextView displayNum;


    /**
     * 题型，类别名称
     */
    private String questionType;
    private int questionNum;
    private int part;

    private Timer timer;
    private TimerTask task;

    /**
     * Reset just before scheduling, so the count runs from when the page became visible, not from
     * construction.
     */
    private long startTime = System.currentTimeMillis();


    /**
     * Tied to the Looper of the thread that creates the fragment, so the views are updated there
     * and not on the Timer thread. Example: arg1 values 0, 1 and 2 show 3, 2 and 1, and arg1 3
     * ends the countdown.
     */
    private Handler countDownHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0://倒计时，结束后进入答题
                    if (msg.arg1 < 3) {
                        displayNum.setText(3 - msg.arg1 + "");
                    } else {
                        stopCount();
                        EventBus.getDefault().post(new TestEvent(TestActivity.class.getName(), 0));
                    }
                    break;
                default:
                    break;
            }
            return false;
        }
    });



    /**
     * The arguments travel in the Bundle so they survive the fragment being recreated; init reads
     * them back under the same keys.
     */
    public static TestIndexFragment newInstance(int part, String questionType, int questionNum) {
        Bundle args = new Bundle();
        args.putInt("part", part);
        args.putString("questionType", questionType);
        args.putInt("questionNum", questionNum);
        TestIndexFragment fragment = new TestIndexFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getResource() {
        return R.layout.fragment_test_index;
    }

    @Override
    protected void init(View parent) {
        part = getArguments().getInt("part");
        questionType = getArguments().getString("questionType");
        questionNum = getArguments().getInt("questionNum");

        displayPart.setText("Part " + part);
        displayType.setText(questionType);
        displayNum.setText("" + questionNum);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Created only while no task exists, so repeated visible hints do not start a second
            // timer.
            if (task == null) {
                task = new TimerTask() {
                    @Override
                    public void run() {
                        // Whole seconds since startTime, truncated. The first run, at delay 0,
                        // gives 0; the run about a second later gives 1.
                        int totalSeconds = (int) ((task.scheduledExecutionTime() - startTime) / 1000);
                        Log.e("TAG", "时间:" + totalSeconds + "秒");
                        Message msg = countDownHandler.obtainMessage();
                        msg.what = 0;
                        msg.arg1 = totalSeconds;
                        countDownHandler.sendMessage(msg);
                    }
                };
                timer = new Timer();
                startTime = System.currentTimeMillis();
                timer.schedule(task, 0, 1000);
            }
        } else {
            // Leaving the page cancels the countdown so it cannot advance the test from off
            // screen.
            stopCount();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A countdown left running would turn the page of the next test screen.
        stopCount();
    }

    private void stopCount() {
        if (timer != null) {
            timer.cancel();
        }
        if (task != null) {
            task.cancel();
        }
    }

    @OnClick(R.id.main_content)
    public void onViewClicked() {
        // Stopped first so the timer cannot post a second TestEvent after this one.
        stopCount();
        EventBus.getDefault().post(new TestEvent(TestActivity.class.getName(),0));
    }
}
