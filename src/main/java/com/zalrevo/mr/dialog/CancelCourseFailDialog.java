/*
 * Notice dialog with only a close button, sized to its content and dismissible by back press or by
 * that button.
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

public class CancelCourseFailDialog extends AppCompatDialog {

    @BindView(R.id.dialog_click_close)
    ImageView dialogClickClose;

    public CancelCourseFailDialog(@NonNull Context context) {
        super(context, R.style.dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title feature must be dropped before setContentView for the request to be accepted.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_cancel_course_fail);
        setCancelable(true);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        // Fields are filled only from here on; touching dialogClickClose before this line would
        // hit null.
        ButterKnife.bind(this);


        dialogClickClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
