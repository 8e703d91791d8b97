/*
 * Shows a small notice dialog from the dialog_no_order layout that has only a close icon. onCreate
 * sets the layout, sizes the window and binds the views, in that order. Tapping the icon dismisses
 * the dialog, and the back key can also close it.
 */
package com.zalrevo.mr.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatDialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalrevo.mr.R;

/**
 * Notice shown when the server answers 4033: the student has no lessons left to book. A single
 * close icon and no result callback; callers react through the dismiss listener.
 */
public class NoOrderDialog extends AppCompatDialog {
    @BindView(R.id.dialog_click_close)
    ImageView dialogClickClose;

    public NoOrderDialog(@NonNull Context context) {
        super(context, R.style.dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_no_order);
        setCancelable(true);
        Window window = getWindow();
        // The window is sized to wrap the layout; the changed params take effect only when they
        // are passed back through setAttributes.
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        // Must follow setContentView, because the binding looks up dialog_click_close in the
        // content already set.
        ButterKnife.bind(this);

        dialogClickClose.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                dismiss();
            }
        });
    }
}
