/*
 * Shows a titleless popup sized to its content, with exit and continue image buttons. Only
 * continue reports back, through OnDialogClickListener.onContinueClick, before dismissing. Exit
 * dismisses without calling the listener. Views are bound in onCreate after setContentView, and
 * the click handlers are attached only after that bind.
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

public class LiveMessageDialog extends AppCompatDialog {
    @BindView(R.id.dialog_exit)
    ImageView dialogExit;
    @BindView(R.id.dialog_continue)
    ImageView dialogContinue;
    /**
     * Optional. When null, continue only dismisses.
     */
    private OnDialogClickListener onDialogClickListener;

    public LiveMessageDialog(@NonNull Context context) {
        super(context, R.style.dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_live_message);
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
                // No callback fires here. A caller learns of this close only through a dismiss
                // listener of its own on the dialog.
                dismiss();
            }
        });
        dialogContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The listener is read at click time, so it may be set after show().
                if (onDialogClickListener != null) {
                    onDialogClickListener.onContinueClick();
                }
                dismiss();
            }
        });

    }

    /**
     * Returns this so it can be chained onto the constructor before show().
     */
    public LiveMessageDialog setOnDialogClickListener(OnDialogClickListener onDialogClickListener) {
        this.onDialogClickListener = onDialogClickListener;
        return this;
    }

    /**
     * A single callback, fired only by the continue button.
     */
    public interface OnDialogClickListener {

        void onContinueClick();
    }
}
