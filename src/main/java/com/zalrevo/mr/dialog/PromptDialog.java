/*
 * Shows a configurable prompt with an optional flag image, a message, a confirm button and a
 * cancel area. Callers set the message, confirm text, flag resource, cancel visibility and confirm
 * listener before the first show, and onCreate applies them once after binding. An empty message
 * or confirm text, or a flag id of 0, leaves the layout's own content in place. Cancel only
 * dismisses the dialog; confirm calls the listener if one is set and then dismisses.
 */
package com.zalrevo.mr.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalrevo.mr.R;

public class PromptDialog extends AppCompatDialog {
    @BindView(R.id.dialog_flag)
    ImageView dialogFlag;
    @BindView(R.id.dialog_content)
    TextView dialogContent;
    @BindView(R.id.dialog_cancel_layout)
    FrameLayout dialogCancelLayout;
    @BindView(R.id.cancel_action)
    TextView cancelAction;
    @BindView(R.id.confirm)
    TextView confirm;
    /**
     * Null until setMessage is called; onCreate treats null and empty the same.
     */
    private String mMessage;
    private String confirmText;//确认按钮文字
    //是否隐藏取消按钮
    private boolean hideCancel = false;
    private OnConfirmListener onConfirmListener;
    /**
     * 0 means no override, so the layout's own image stays.
     */
    private int flagResourceId = 0;

    public PromptDialog(@NonNull Context context) {
        super(context);
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    public void setMessage(String message) {
        this.mMessage = message;
    }

    public void setConfirmText(String confirmText) {
        this.confirmText = confirmText;
    }

    public void setHideCancel(boolean hideCancel) {
        this.hideCancel = hideCancel;
    }

    public void setFlagResource(int flagResourceId) {
        this.flagResourceId = flagResourceId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_prompt);
        setCancelable(true);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Both dimensions wrap the content, so the dialog is only as large as its layout needs.
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        // Binding must follow setContentView so that the views below are found.
        ButterKnife.bind(this);

        cancelAction.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                dismiss();
            }
        });

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // The listener runs before dismiss, so it still sees the dialog open.
                if (onConfirmListener != null) {
                    onConfirmListener.onConfirm();
                }
                dismiss();
            }
        });

        // TextUtils.isEmpty is true for both null and "", so an unset message keeps the layout's
        // default text.
        if (!TextUtils.isEmpty(mMessage)) {
            dialogContent.setText(mMessage);
        }
        if(!TextUtils.isEmpty(confirmText)){
            confirm.setText(confirmText);
        }

        // GONE, not INVISIBLE, so the hidden container takes no space in the layout.
        dialogCancelLayout.setVisibility(hideCancel ? View.GONE : View.VISIBLE);
        if (flagResourceId != 0) {
            dialogFlag.setImageResource(flagResourceId);
        }
    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}
