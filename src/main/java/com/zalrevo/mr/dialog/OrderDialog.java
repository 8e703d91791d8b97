/*
 * Shows a full-width dialog at the bottom of the screen with a teacher name, a class time, and
 * close and confirm actions. Callers set the name, time and OnConfirmListener before the dialog is
 * first shown, because onCreate reads them once to fill the text views; setter calls after that do
 * not refresh views already created. Both buttons go through onViewClicked, which notifies the
 * listener only on confirm and dismisses in every case.
 */
package com.zalrevo.mr.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatDialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrevo.mr.R;
import com.zalrevo.mr.utils.TimeUtil;

public class OrderDialog extends AppCompatDialog {
    @BindView(R.id.dialog_teacher_name)
    TextView dialogTeacherName;
    @BindView(R.id.dialog_class_time)
    TextView dialogClassTime;
    private OnConfirmListener onConfirmListener;
    private String teacherName="";
    /**
     * Taken when the dialog object is constructed, so a dialog shown without setClassTime displays
     * its own creation time.
     */
    private long classTime= System.currentTimeMillis();

    public OrderDialog(@NonNull Context context) {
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_order);
        setCancelable(true);
        Window window = getWindow();
        WindowManager.LayoutParams params=window.getAttributes();
        // The width is set to the display's full pixel width, and gravity BOTTOM pins the window
        // to the bottom edge.
        params.width=window.getWindowManager().getDefaultDisplay().getWidth();
        params.height= ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity= Gravity.BOTTOM;
        window.setAttributes(params);
        ButterKnife.bind(this);
        // Each label is a fixed prefix followed by the stored value; a null teacherName would be
        // shown as the text null.
        dialogTeacherName.setText("授课老师："+teacherName);
        dialogClassTime.setText("上课时间："+ TimeUtil.stampToDate(classTime,"MM-dd HH:mm"));
    }

    @OnClick({R.id.click_close, R.id.click_confirm})
    public void onViewClicked(View view) {
        // Close, and any other id, only reaches dismiss below; confirm first calls the listener,
        // and because it is null-checked, confirming without a listener simply closes the dialog.
        switch (view.getId()) {
            case R.id.click_close:
                break;
            case R.id.click_confirm:
                if(onConfirmListener != null){
                    onConfirmListener.onConfirm();
                }
                break;
        }
        dismiss();
    }

    public interface OnConfirmListener{
        void onConfirm();
    }

}
