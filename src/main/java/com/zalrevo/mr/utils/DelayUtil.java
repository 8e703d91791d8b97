package com.zalrevo.mr.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs start() at once and end() after the given delay, both on the main thread's looper.
 */
public class DelayUtil {

    public interface OnActionListener {
        void start();

        void end();
    }

    public static void delayDo(int millis, final OnActionListener listener) {
        listener.start();
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                listener.end();
            }
        }, millis < 0 ? 0 : millis);
    }
}
