package com.zalrevo.mr.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.zalrevo.mr.R;
import com.zalrevo.mr.TestServer;
import com.zalrevo.mr.ui.Rows;

import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helpers for the home tab's tests: a tab's fragment of the main screen, the badge, and the
 * screens the app starts.
 */
class HomeTabs {

    /** The home tab's unread badge once it shows the count, or "" once it is hidden. */
    static String awaitBadge(Activity main, final String expected) throws Exception {
        final TextView badge = Rows.fragment(main, IndexFragment.class).getView().findViewById(R.id.display_msg_count);
        TestServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                String shown = badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : "";
                return shown.equals(expected);
            }
        });
        return expected;
    }

    static void awaitRows(final RecyclerView list, final int rows) throws Exception {
        TestServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getItemCount() == rows && list.getChildCount() > 0;
            }
        });
    }

    /** Taps the view and returns the screen this starts (not created), which must be of the class. */
    static Intent open(View view, Class<?> cls) {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // ButterKnife takes one click per frame, and its next frame re-enables clicks for good.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return started(cls);
    }

    static Intent started(Class<?> cls) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null || !cls.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + cls.getSimpleName() + ", got " + intent);
        }
        return intent;
    }

    /** The i-th value the app passed to the started screen. */
    static String extra(Intent intent, int i) {
        return JSON.parseObject(intent.getStringExtra(String.valueOf(i)), String.class);
    }
}
