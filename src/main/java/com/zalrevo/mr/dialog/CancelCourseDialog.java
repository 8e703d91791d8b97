/*
 * Confirmation dialog with close, yes and no image buttons. Close and no only dismiss; yes calls
 * the optional OnConfirmListener and then dismisses. The listener is read at click time, so it may
 * be set any time before the click.
 */
package com.zalrevo.mr.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatDialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrevo.mr.R;

public class CancelCourseDialog extends AppCompatDialog {

    @BindView(R.id.dialog_click_close)
    ImageView dialogClickClose;
    @BindView(R.id.dialog_click_yes)
    ImageView dialogClickYes;
    @BindView(R.id.dialog_click_no)
    ImageView dialogClickNo;

    public CancelCourseDialog(@NonNull Context context) {
        super(context, R.style.dialog);
    }

    private OnConfirmListener onConfirmListener;

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature must be requested before setContentView, as Android rejects feature
        // requests once content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_cancel_course);
        setCancelable(true);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();

        // Both dimensions wrap the layout, so the dialog takes its size from its content.
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        // Binding must follow setContentView, or the views it looks up would not exist yet.
        ButterKnife.bind(this);

        dialogClickNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        dialogClickClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        dialogClickYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener, yes behaves like no and just dismisses.
                if (onConfirmListener != null) {
                    onConfirmListener.onConfirm();
                }
                dismiss();
            }
        });
    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}
