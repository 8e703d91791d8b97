/*
 * Shows a bottom-anchored sheet for requesting a change of class time. It lists the current
 * teacher and time, the proposed teacher and time, and a FlowRadioGroup of reasons. The setters
 * only store values, which onCreate writes into the views, so they must be called before show().
 * Confirm passes the checked button's text to OnConfirmListener as the reason, and both close and
 * confirm then dismiss.
 */
package com.zalrevo.mr.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatDialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrevo.mr.R;
import com.zalrevo.mr.ui.views.FlowRadioGroup;
import com.zalrevo.mr.utils.TimeUtil;

/**
 * 申请更改课程时间对话框
 */

public class ModifyOrderDialog extends AppCompatDialog {

    @BindView(R.id.dialog_teacher_name)
    TextView dialogTeacherName;
    @BindView(R.id.dialog_class_time)
    TextView dialogClassTime;
    @BindView(R.id.dialog_change_teacher_name)
    TextView dialogChangeTeacherName;
    @BindView(R.id.dialog_change_class_time)
    TextView dialogChangeClassTime;
    @BindView(R.id.radio_group)
    FlowRadioGroup radioGroup;
    private OnConfirmListener onConfirmListener;
    private String teacherName = "";
    /**
     * Defaults to the moment the dialog object was built, in milliseconds, so an unset time shows
     * the creation time.
     */
    private long classTime = System.currentTimeMillis();
    private String changeTeacherName = "";
    private long changeClassTime = System.currentTimeMillis();

    public ModifyOrderDialog(@NonNull Context context) {
        super(context);
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public void setClassTime(long classTime) {
        this.classTime = classTime;
    }

    public void setChangeTeacherName(String changeTeacherName) {
        this.changeTeacherName = changeTeacherName;
    }

    public void setChangeClassTime(long changeClassTime) {
        this.changeClassTime = changeClassTime;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_modify_order);
        setCancelable(true);
        Window mWindow = getWindow();
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        // Takes the display width in pixels. Together with BOTTOM gravity, this makes the sheet
        // span the screen at its foot.
        lp.width = mWindow.getWindowManager().getDefaultDisplay().getWidth();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        mWindow.setAttributes(lp);
        ButterKnife.bind(this);


        // Prefixed labels are added here. The proposed values below are shown without a prefix.
        dialogTeacherName.setText("授课老师：" + teacherName);
        // Formatted as month-day and 24-hour time.
        dialogClassTime.setText("上课时间：" + TimeUtil.stampToDate(classTime, "MM-dd HH:mm"));

        dialogChangeTeacherName.setText(changeTeacherName);
        dialogChangeClassTime.setText(TimeUtil.stampToDate(changeClassTime, "MM-dd HH:mm"));

    }

    /**
     * Looks up the view whose id the group reports as checked. If no view matches, it returns
     * "其他".
     */
    private String getReason() {
        return findViewById(radioGroup.getCheckedRadioButtonId()) != null
                ? ((RadioButton) findViewById(radioGroup.getCheckedRadioButtonId())).getText().toString() : "其他";

    }

    /**
     * Both ids route here, and only confirm calls the listener.
     */
    @OnClick({R.id.click_close, R.id.click_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.click_confirm:
                if(onConfirmListener != null){
                    onConfirmListener.onConfirm(getReason());
                }
                break;
            default:
                break;
        }
        // Runs for every click that reaches this method, after the listener on confirm.
        dismiss();
    }

    /**
     * Receives the chosen reason text, or "其他" when no button resolves.
     */
    public interface OnConfirmListener {
        void onConfirm(String reason);
    }
}
