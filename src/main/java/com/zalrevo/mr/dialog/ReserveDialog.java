/*
 * A confirmation dialog that shows a date, day and time and reports a confirm tap. Callers chain
 * setDate, setDay and setTime, register an OnConfirmListener, then show it. onCreate runs on the
 * first show: it inflates the layout, binds the five text views through ButterKnife, wires the two
 * buttons and copies the three stored strings into their views. Both buttons close the dialog, and
 * only confirm calls the listener first.
 */
package com.zalrevo.mr.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatDialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalrevo.mr.R;

public class ReserveDialog extends AppCompatDialog {


    @BindView(R.id.cancel_action)
    TextView cancelAction;
    @BindView(R.id.confirm)
    TextView confirm;
    @BindView(R.id.dialog_date)
    TextView dialogDate;
    @BindView(R.id.dialog_day)
    TextView dialogDay;
    @BindView(R.id.dialog_time)
    TextView dialogTime;
    private String mMessage;
    private OnConfirmListener onConfirmListener;
    /**
     * These are held until onCreate copies them into the views, so setters called after the first
     * show do not change the displayed text.
     */
    private String dateString, dayString, timeString;

    public ReserveDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Returns this so the three setters can be chained before show.
     */
    public ReserveDialog setDate(String date) {
        this.dateString = date;
        return this;
    }

    public ReserveDialog setDay(String day) {
        this.dayString = day;
        return this;
    }

    public ReserveDialog setTime(String time) {
        this.timeString = time;
        return this;
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_reserve);
        setCancelable(true);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Sizing the window to its content keeps the dialog only as wide and tall as the layout
        // needs.
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        // Binding must follow setContentView, because the lookups search the dialog's decor view
        // and fail on a missing id.
        ButterKnife.bind(this);

        cancelAction.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dismiss();
            }
        });

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // With no listener set, a confirm tap only closes the dialog.
                if (onConfirmListener != null) {
                    onConfirmListener.onConfirm();
                }
                dismiss();
            }
        });

        dialogDate.setText(dateString);
        dialogDay.setText(dayString);
        dialogTime.setText(timeString);

    }

    public interface OnConfirmListener {
        void onConfirm();
    }

}
