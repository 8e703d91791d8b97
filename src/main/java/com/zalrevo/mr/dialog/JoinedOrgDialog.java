/*
 * Shows a titleless popup sized to its content, built from dialog_joined_org, with two image
 * views. onCreate sets the content, sizes the window and binds the views, then attaches a handler
 * to dialogTest. That handler calls the optional OnConfirmClickListener and then dismisses.
 * Because the dialog is cancelable, the back key can also close it, and that path calls no
 * listener.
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

/**
 * 已经加入过学校
 */

public class JoinedOrgDialog extends AppCompatDialog {
    @BindView(R.id.dialog_confirm)
    ImageView dialogConfirm;
    @BindView(R.id.dialog_test)
    ImageView dialogTest;
    /**
     * Optional. When null, a click on dialogTest only dismisses.
     */
    private OnConfirmClickListener onConfirmClickListener;

    public JoinedOrgDialog(@NonNull Context context) {
        super(context, R.style.dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_joined_org);
        setCancelable(true);
        Window mWindow = getWindow();
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mWindow.setAttributes(lp);
        ButterKnife.bind(this);


        // Attached after ButterKnife.bind, since dialogTest is null before it.
        dialogTest.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if(onConfirmClickListener != null){
                    onConfirmClickListener.onConfirmClick();
                }
                dismiss();
            }
        });

    }


    /**
     * Returns this so it can be chained onto the constructor before show().
     */
    public JoinedOrgDialog setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
        return this;
    }

    public interface OnConfirmClickListener {
        void onConfirmClick();
    }
}
