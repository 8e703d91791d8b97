/*
 * Shows one toast with a custom layout near the bottom of the screen, and can cancel it. The
 * singleton holds no state of its own; the Toast sits in a static field, so each new show cancels
 * the old toast.
 */
package com.zalrevo.mr.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zalrevo.mr.R;

/**
 * 描述：自定义Toast
 */
public class MyToast {
    public static MyToast mToast;
    private static Toast toast;

    private MyToast() {
    }

    public static MyToast getmToast() {
        if (mToast == null) {
            mToast = new MyToast();
        }
        return mToast;
    }

    @SuppressLint("WrongConstant")
    public void ToastShow(Context context, ViewGroup viewGroup) {
        // With a non-null viewGroup, this inflate attaches the layout to it and returns viewGroup
        // itself, which becomes the toast's view; with null, it returns the inflated layout.
        View view = LayoutInflater.from(context).inflate(R.layout.toast_diy, viewGroup);
        if (toast != null) {
            toast.cancel();
        }
        toast = new Toast(context);
        // The offset is a twentieth of the screen height, for example 96 pixels on a
        // 1920-pixel-high display.
        toast.setGravity(Gravity.BOTTOM, 0, context.getResources().getDisplayMetrics().heightPixels / 20);
        // Toast takes LENGTH_SHORT or LENGTH_LONG here, not milliseconds; LONG is the one near three
        // seconds.
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(view);
        toast.show();
        VdsAgent.showToast(toast);
    }

    /**
     * 取消
     */
    public void ToastCancel() {
        if (toast != null) {
            toast.cancel();
        }
    }
}
