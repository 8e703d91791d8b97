/*
 * Shows short messages to the user: plain toasts, a styled toast built around one TextView, and
 * Snackbars with an optional action button. Toasts live in static fields, so each new toast
 * cancels the previous one of the same kind instead of queuing behind it. init must run before the
 * calls without a context argument, since those build their toasts from the stored context. The
 * action Snackbar reports either a click or a dismissal without a click through
 * OnSnackActionClick.
 */
package com.zalrevo.mr.utils;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.design.widget.BaseTransientBottomBar;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalrevo.mr.R;
import com.zalrevo.mr.TPApplication;

/**
 * 描述：Toast工具
 */
public class MessageUtils {

    /**
     * Set only by init, and read by showToast(String) and showDiyToast.
     */
    private static Context mContext;
    private static Toast mToast;
    private static Toast diyToast;
    private static Snackbar snackbar;
    /**
     * True between an action click and the dismissal that follows it, so onDismissed can tell a
     * click apart from a timeout or swipe.
     */
    private static boolean isActionClick;

    public static void init(Context context) {
        mContext = context;
    }

    public static void showToast(String msg) {
        if (mToast != null) {
            mToast.cancel();
        }
        mToast = Toast.makeText(mContext, msg, Toast.LENGTH_SHORT);
        mToast.show();
        VdsAgent.showToast(mToast);
    }

    /**
     * Works without init because it uses the caller's context, but it shares mToast, so it also
     * cancels a toast shown by the other overload.
     */
    public static void showToast(Context context, String msg) {
        if (mToast != null) {
            mToast.cancel();
        }
        mToast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        mToast.show();
        VdsAgent.showToast(mToast);
    }

    /**
     * 自定义Toast
     *
     * @param msg
     * @param resId      背景
     * @param textColor  文字颜色
     * @param gravityLoc 位置
     */
    public static void showDiyToast(String msg, @DrawableRes int resId, @ColorInt int textColor, int gravityLoc) {
        if (diyToast != null) {
            diyToast.cancel();
        }
        diyToast = new Toast(mContext);
        TextView textView = new TextView(mContext);
        textView.setBackgroundResource(resId);
        textView.setTextColor(textColor);
        textView.setText(msg);
        textView.setPadding(ScreenUtil.dip2px(mContext, 16), ScreenUtil.dip2px(mContext, 16),
                ScreenUtil.dip2px(mContext, 16), ScreenUtil.dip2px(mContext, 16));
        // The x offset is 0, and the y offset is 40 pixels away from the edge chosen by
        // gravityLoc.
        diyToast.setGravity(gravityLoc, 0, 40);
        diyToast.setView(textView);
        diyToast.show();
        VdsAgent.showToast(diyToast);
    }

    public static void showSnackBar(View parentView, String text) {
        // Prefixing an empty string turns a null text into the word null rather than passing null
        // on.
        snackbar = Snackbar.make(parentView, "" + text, Snackbar.LENGTH_LONG);
        snackbar.show();
    }

    public static void showSnackBar(View parentView, String text, String actionText, OnSnackActionClick onSnackActionClick) {
        isActionClick = false;
        snackbar = Snackbar.make(parentView, "" + text, Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(TPApplication.getContext().getResources().getColor(R.color.colorAccent));
        snackbar.setAction(actionText, new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // The action click runs before the Snackbar dismisses itself, so the flag is
                // already true when onDismissed runs, which then clears it and skips onIgnore.
                onSnackActionClick.onClick();
                isActionClick = true;
            }
        });
        snackbar.addCallback(new BaseTransientBottomBar.BaseCallback<Snackbar>() {
            @Override
            public void onDismissed(Snackbar snackbar, int event) {
                super.onDismissed(snackbar, event);
                // A timeout or swipe reaches here with the flag false and calls onIgnore once.
                if (isActionClick) {
                    isActionClick = false;
                } else {
                    onSnackActionClick.onIgnore();
                }
            }
        });
        snackbar.show();
    }

    //Snackbar点击事件回调接口
    public interface OnSnackActionClick {

        //点击事件回调
        void onClick();

        //取消回调
        void onIgnore();
    }
}
