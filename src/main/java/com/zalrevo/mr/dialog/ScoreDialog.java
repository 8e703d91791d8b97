/*
 * A brief, translucent dialog that displays a score message and then closes itself. setMessage
 * must come before show, because onCreate runs on the first show and copies the message into the
 * bound text view only once. show starts a CloseThread that dismisses the dialog half a second
 * later if it is still open. A tap on the content frame closes it sooner.
 */
package com.zalrevo.mr.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalrevo.mr.R;

public class ScoreDialog extends Dialog {

    @BindView(R.id.receive_dialog_content)
    FrameLayout receiveDialogContent;
    @BindView(R.id.display_score)
    TextView displayScore;
    private String mMessage;

    public ScoreDialog(@NonNull Context context) {
        super(context, R.style.trans_dialog);
    }

    public ScoreDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setMessage(String mMessage) {
        this.mMessage = mMessage;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_score, null);
        // The inflated root is drawn at 89% opacity.
        rootView.setAlpha(0.89f);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(rootView);
        setCancelable(true);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The window spans the full screen width, and its height follows the content.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        ButterKnife.bind(this);

        displayScore.setText(mMessage);

        receiveDialogContent.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dismiss();
            }
        });
    }

    @Override
    public void show() {
        super.show();
        VdsAgent.showDialog(this);
        // Every call to show starts a new timer thread.
        new CloseThread().start();
    }

    private class CloseThread extends Thread {
        @Override
        public void run() {
            super.run();
            try {
                Thread.sleep(500);
                // The isShowing check skips dismiss when the user has already closed the dialog by
                // tapping during the 500 ms wait.
                if (this.isAlive() && isShowing()) {
                    dismiss();
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

        }
    }
}
