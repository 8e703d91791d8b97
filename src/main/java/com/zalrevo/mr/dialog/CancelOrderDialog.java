/*
 * Bottom-anchored, full-width dialog that shows a teacher name and class time and offers a radio
 * group of cancel reasons. The setters must be called before the first show, because onCreate
 * reads the values once to fill the text views. Confirm passes the checked button's text, or 其他
 * when none resolves, to the optional listener; both buttons then dismiss.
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

public class CancelOrderDialog extends AppCompatDialog {

    @BindView(R.id.dialog_teacher_name)
    TextView dialogTeacherName;
    @BindView(R.id.dialog_class_time)
    TextView dialogClassTime;
    @BindView(R.id.radio_group)
    FlowRadioGroup radioGroup;

    private OnConfirmListener onConfirmListener;

    private String teacherName = "";
    /**
     * Defaults to the moment the dialog object was constructed if setClassTime is never called.
     */
    private long classTime = System.currentTimeMillis();

    public CancelOrderDialog(@NonNull Context context) {
        // Uses the context's default dialog theme, unlike the other dialogs here, which pass
        // R.style.dialog.
        super(context);
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    public void setTeacherName(String name) {
        this.teacherName = name;
    }

    public void setClassTime(long classTime) {
        this.classTime = classTime;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_cancel_order);
        setCancelable(true);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();

        // Width is set to the full display width in pixels, and gravity pins the dialog to the
        // screen bottom.
        lp.width = window.getWindowManager().getDefaultDisplay().getWidth();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        ButterKnife.bind(this);

        dialogTeacherName.setText("授课老师：" + teacherName);
        // Formats only month, day, hour and minute, so the year is not shown.
        dialogClassTime.setText("上课时间：" + TimeUtil.stampToDate(classTime, "MM-dd HH:mm"));
    }

    private String getReason() {

        // If the checked id finds no view in the dialog, the lookup returns null and the reason
        // falls back to 其他.
        if (findViewById(radioGroup.getCheckedRadioButtonId()) != null) {
            return ((RadioButton) findViewById(radioGroup.getCheckedRadioButtonId())).getText().toString();
        }
        return "其他";
    }

    @OnClick({R.id.click_close, R.id.click_confirm})
    public void onViewClicked(View view) {
        // Close has no case, so it reaches the shared dismiss below; confirm reports the reason
        // first, then dismisses.
        switch (view.getId()) {
            case R.id.click_confirm:
                if (onConfirmListener != null) {
                    onConfirmListener.onConfirm(getReason());
                }
                break;
        }
        dismiss();
    }

    public interface OnConfirmListener {
        void onConfirm(String reason);
    }
}
