/*
 * Filter screen for a teacher list. Radio groups for an 'only' choice, teaching experience, age
 * and sex are turned into string bounds and written into TeacherModeFragment's static fields. An
 * EventBus event tagged with that fragment's class name is then posted and the screen closes.
 * Reset only moves each group back to its '_0' button; nothing is written until start runs.
 */
package com.zalrevo.mr.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrevo.mr.R;
import com.zalrevo.mr.base.BaseNetActivity;
import com.zalrevo.mr.event.BaseEvent;
import com.zalrevo.mr.ui.fragment.TeacherModeFragment;
import com.zalrevo.mr.ui.views.FlowRadioGroup;

import org.greenrobot.eventbus.EventBus;

public class FilterConditionsActivity extends BaseNetActivity {

    @BindView(R.id.check_only_1)
    RadioButton checkOnly1;
    @BindView(R.id.check_only_2)
    RadioButton checkOnly2;
    @BindView(R.id.radio_group_experience)
    RadioGroup radioGroupExperience;
    @BindView(R.id.radio_group_age)
    FlowRadioGroup radioGroupAge;
    @BindView(R.id.radio_group_sex)
    RadioGroup radioGroupSex;
    @BindView(R.id.radio_group_only)
    RadioGroup radioGroupOnly;
    private int experienceChooseId = -1 ;
    private int ageChooseId = -1;
    private int sexChooseId = -1;
    private String PreferenceFileName = "filterConditions";

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_filter_conditions;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    /**
     * Every filter string, searchKey included, is cleared first so choices from an earlier run
     * never survive; a group with nothing chosen leaves its values as empty strings.
     */
    private void start() {
        TeacherModeFragment.only = "";
        TeacherModeFragment.teaching_age_min = "";
        TeacherModeFragment.teaching_age_max = "";
        TeacherModeFragment.age_min = "";
        TeacherModeFragment.age_max = "";
        TeacherModeFragment.sex = "";
        TeacherModeFragment.searchKey = "";
        // Gives '1' for the first button and '2' for the second, and stays empty when neither is
        // checked.
        if (checkOnly1.isChecked() || checkOnly2.isChecked()) {
            TeacherModeFragment.only = checkOnly1.isChecked() ? "1" : "2";
        }
        // Example: check_experience_2 gives min '3' and max '5'; check_experience_0, or no
        // selection, falls to default and keeps both bounds empty.
        switch (radioGroupExperience.getCheckedRadioButtonId()) {
            case R.id.check_experience_1:
                TeacherModeFragment.teaching_age_min = "1";
                TeacherModeFragment.teaching_age_max = "3";
                break;
            case R.id.check_experience_2:
                TeacherModeFragment.teaching_age_min = "3";
                TeacherModeFragment.teaching_age_max = "5";
                break;
            case R.id.check_experience_3:
                TeacherModeFragment.teaching_age_min = "5";
                TeacherModeFragment.teaching_age_max = "100";
                break;
            default:
                break;
        }
        // Age buckets run 0-24, 25-29, 30-39, 40-49 and 50-100; check_age_0 keeps both bounds
        // empty.
        switch (radioGroupAge.getCheckedRadioButtonId()) {
            case R.id.check_age_1:
                TeacherModeFragment.age_min = "0";
                TeacherModeFragment.age_max = "24";
                break;
            case R.id.check_age_2:
                TeacherModeFragment.age_min = "25";
                TeacherModeFragment.age_max = "29";
                break;
            case R.id.check_age_3:
                TeacherModeFragment.age_min = "30";
                TeacherModeFragment.age_max = "39";
                break;
            case R.id.check_age_4:
                TeacherModeFragment.age_min = "40";
                TeacherModeFragment.age_max = "49";
                break;
            case R.id.check_age_5:
                TeacherModeFragment.age_min = "50";
                TeacherModeFragment.age_max = "100";
                break;
            default:
                break;
        }
        // check_sex_1 maps to '1' and check_sex_2 maps to '0'.
        switch (radioGroupSex.getCheckedRadioButtonId()) {
            case R.id.check_sex_1:
                TeacherModeFragment.sex = "1";
                break;
            case R.id.check_sex_2:
                TeacherModeFragment.sex = "0";
                break;
            default:
                break;
        }
        // Posted only after all static fields are set, so a subscriber that reads them when this
        // event arrives sees the new values.
        EventBus.getDefault().post(new BaseEvent(TeacherModeFragment.class.getName()));
        onBackPressed();
    }

    /**
     * Only changes which buttons are checked; the statics keep their old values until start is
     * pressed.
     */
    private void reset(){
        radioGroupOnly.check(R.id.check_only_0);
        radioGroupExperience.check(R.id.check_experience_0);
        radioGroupAge.check(R.id.check_age_0);
        radioGroupSex.check(R.id.check_sex_0);
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.click_reset, R.id.click_start})
    public void onViewClicked(View view) {
        // Both buttons share this handler and are told apart by view id.
        switch (view.getId()) {
            case R.id.click_reset:
                reset();
                break;
            case R.id.click_start:
                start();
                break;
        }
    }
}
