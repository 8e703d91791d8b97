/*
 * Settings screen with three switches, for notices, live reminders and class reminders. Each
 * switch's state is restored from the preference file PREF_FILE_NAME and is on by default. Any
 * later change goes through the switch's change listener, which saves the new state and adds or
 * removes one JPush tag ("notice", "live" or "class"). Tapping a row only flips its checkbox, so
 * row taps and direct taps share the same save-and-tag path.
 */
package com.zalrevo.mr.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalrevo.mr.R;
import com.zalrevo.mr.base.BaseNetActivity;
import com.zalrevo.mr.utils.PreferencesUtil;

import java.util.HashSet;
import java.util.Set;

public class PushMessageActivity extends BaseNetActivity {

    /**
     * Name of the preference file that holds the keys noticeSwitch, liveSwitch and classSwitch.
     */
    public static String PREF_FILE_NAME = "PushMessageActivity";
    @BindView(R.id.switch_notice)
    CheckBox switchNotice;
    @BindView(R.id.switch_live_remind)
    CheckBox switchLiveRemind;
    @BindView(R.id.switch_class_remind)
    CheckBox switchClassRemind;


    /**
     * Each set holds one tag, added in initView, because the JPush tag calls take a set.
     */
    private Set<String> noticeParam = new HashSet<String>();
    private Set<String> liveParam = new HashSet<String>();
    private Set<String> classParam = new HashSet<String>();

    private boolean noticeSwitch = true;
    private boolean liveSwitch = true;
    private boolean classSwitch = true;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_push_message;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        noticeParam.add("notice");
        liveParam.add("live");
        classParam.add("class");


        // A key that was never saved reads as true, so on first use all three switches show as on.
        noticeSwitch = PreferencesUtil.getBoolean(PREF_FILE_NAME, "noticeSwitch", true);
        liveSwitch = PreferencesUtil.getBoolean(PREF_FILE_NAME, "liveSwitch", true);
        classSwitch = PreferencesUtil.getBoolean(PREF_FILE_NAME, "classSwitch", true);

        // State is restored here, while listeners are attached in initListener, so restoring
        // neither saves nor sends tags, provided initListener runs after initView.
        switchNotice.setChecked(noticeSwitch);
        switchLiveRemind.setChecked(liveSwitch);
        switchClassRemind.setChecked(classSwitch);
    }

    @Override
    protected void initListener() {
        switchNotice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Reports the change to the GrowingIO agent before handling it.
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                noticeOnClick();
            }
        });

        switchLiveRemind.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                liveOnClick();
            }
        });

        switchClassRemind.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                classOnClick();
            }
        });
    }

    /**
     * Reads isChecked rather than taking the state as an argument, so it always sees the state
     * just set. The int passed to JPush is the request's sequence number, and the values 4, 5 and
     * 6 tell the three switches' tag requests apart.
     */
    private void noticeOnClick() {
        if (switchNotice.isChecked()) {
            PreferencesUtil.saveBoolean(PREF_FILE_NAME, "noticeSwitch", true);
            JPushInterface.addTags(this, 4, noticeParam);
        } else {
            PreferencesUtil.saveBoolean(PREF_FILE_NAME, "noticeSwitch", false);
            JPushInterface.deleteTags(this, 4, noticeParam);
        }
    }

    private void liveOnClick() {
        if (switchLiveRemind.isChecked()) {
            PreferencesUtil.saveBoolean(PREF_FILE_NAME, "liveSwitch", true);
            JPushInterface.addTags(this, 5, liveParam);
        } else {
            PreferencesUtil.saveBoolean(PREF_FILE_NAME, "liveSwitch", false);
            JPushInterface.deleteTags(this, 5, liveParam);
        }
    }

    private void classOnClick() {
        if (switchClassRemind.isChecked()) {
            PreferencesUtil.saveBoolean(PREF_FILE_NAME, "classSwitch", true);
            JPushInterface.addTags(this, 6, classParam);
        } else {
            PreferencesUtil.saveBoolean(PREF_FILE_NAME, "classSwitch", false);
            JPushInterface.deleteTags(this, 6, classParam);
        }
    }


    /**
     * A row tap inverts its checkbox, and setChecked then fires that box's change listener, which
     * does the saving and tagging.
     */
    @OnClick({R.id.click_notice, R.id.click_live_remind, R.id.click_class_remind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.click_notice:
                switchNotice.setChecked(!switchNotice.isChecked());
                break;
            case R.id.click_live_remind:
                switchLiveRemind.setChecked(!switchLiveRemind.isChecked());
                break;
            case R.id.click_class_remind:
                switchClassRemind.setChecked(!switchClassRemind.isChecked());
                break;
        }
    }
}
