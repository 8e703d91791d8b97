/*
 * Shows a small dialog built from dialog_no_org, sized to its content, whose only wired action is
 * a close icon that dismisses it. onCreate must set the content view before ButterKnife.bind,
 * because binding looks up dialogClickClose in that view. The click handler reports the click to
 * VdsAgent first and then dismisses.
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

public class NoOrgDialog extends AppCompatDialog {
    @BindView(R.id.dialog_click_close)
    ImageView dialogClickClose;

    public NoOrgDialog(@NonNull Context context) {
        // Uses the R.style.dialog theme instead of the default dialog theme.
        super(context, R.style.dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window feature has to be requested before setContentView, or the request fails.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_no_org);
        setCancelable(true);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // WRAP_CONTENT on both axes makes the window shrink to the layout instead of using the
        // theme's default width.
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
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
