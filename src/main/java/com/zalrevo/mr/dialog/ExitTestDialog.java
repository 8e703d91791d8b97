/*
 * Shows a small, titleless confirmation popup sized to its content, with two image buttons, and
 * reports which one the user chose through OnDialogClickListener. onCreate sets the content view,
 * sizes the window and binds the views through ButterKnife, which fills dialogExit and
 * dialogContinue. The click handlers are attached only after that bind, since the fields are null
 * before it. Each button calls the listener if one is set and then dismisses, so the caller never
 * has to close the dialog itself.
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

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalrevo.mr.R;

public class ExitTestDialog extends AppCompatDialog {


    @BindView(R.id.dialog_exit)
    ImageView dialogExit;
    @BindView(R.id.dialog_continue)
    ImageView dialogContinue;
    /**
     * Optional. When null, both buttons only dismiss the dialog.
     */
    private OnDialogClickListener onDialogClickListener;

    public ExitTestDialog(@NonNull Context context) {
        // The dialog style supplies the window look. Sizing is still forced to WRAP_CONTENT in
        // onCreate.
        super(context, R.style.dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_exit_test);
        setCancelable(true);
        Window mWindow = getWindow();
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mWindow.setAttributes(lp);
        ButterKnife.bind(this);

        dialogExit.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (onDialogClickListener != null) {
                    onDialogClickListener.onExitClick();
                }
                // Dismissal comes after the callback, so the listener runs while the dialog is
                // still showing.
                dismiss();
            }
        });
        dialogContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (onDialogClickListener != null) {
                    onDialogClickListener.onContinueClick();
                }
                dismiss();
            }
        });

    }

    /**
     * Returns this so the call can be chained onto the constructor before show(). The field is
     * read at click time, so setting it after show() also works.
     */
    public ExitTestDialog setOnDialogClickListener(OnDialogClickListener onDialogClickListener) {
        this.onDialogClickListener = onDialogClickListener;
        return this;
    }

    /**
     * Exactly one of these callbacks fires per button press, just before the dialog closes.
     */
    public interface OnDialogClickListener {
        void onExitClick();

        void onContinueClick();
    }
}
