/*
 * Logs s1 in, opens MyHistoryActivity and waits for the first page of teacher comments. It then
 * swipes up to load the next page and waits until the list says there is no more. It checks that
 * the row count equals s1's comments in the server's store, and that the top row's date starts
 * with the weekday-formatted date of three hours ago. The helpers build the swipe gesture, count
 * data rows without the wrapper's extra items, and count store comments by uid.
 */
package com.zalrevo.mr.ui;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.zalrevo.mr.R;
import com.zalrevo.mr.TestServer;
import com.zalrevo.mr.utils.ActivityUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.Callable;

import mrserver.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MyHistoryActivityTest {

    static {
        TestServer.start();
    }

    @Test
    public void pagesThroughTheTeachersComments() throws Exception {
        Activity main = TestServer.logIn("13800000001", "abc123");
        ActivityUtils.startActivity(main, MyHistoryActivity.class);
        Activity screen = TestServer.next();
        final LRecyclerView list = screen.findViewById(R.id.list_view);
        TestServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Counts through the inner adapter, so the wrapper's header does not make the list
                // look loaded.
                return rows(list) > 0;
            }
        });
        // Swiping up to the footer asks for the next page (skip = rows held); it is empty, so the
        // list keeps its rows and says there is no more.
        swipeUp(list);
        TestServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return Rows.saysNoMore(list);
            }
        });
        // Equal to every comment of s1 in the store, so the first page held them all and the empty
        // page added none.
        assertEquals(commentsOf("s1"), rows(list));
        // the latest lesson, three hours ago, under its own weekday
        String date = ((TextView) Rows.row(list, 0).findViewById(R.id.item_date)).getText().toString();
        // The expected prefix is formatted at a time three hours back, for example a run at Monday
        // 02:00 expects Sunday's date and weekday; the rest of the label is not checked.
        assertTrue(date.startsWith(new SimpleDateFormat("MM月dd日 EEE", Locale.CHINA)
                .format(new Date(System.currentTimeMillis() - 3 * 3600 * 1000L))));
    }

    /** The comments on the student's finished lessons. */
    private static int commentsOf(String uid) {
        JSONArray comments = Server.store().table("comments");
        int n = 0;
        for (int i = 0; i < comments.size(); i++) {
            // A row without a uid gives null, which uid.equals rejects, so that row is not
            // counted.
            n += uid.equals(comments.getJSONObject(i).getString("uid")) ? 1 : 0;
        }
        return n;
    }

    private static void swipeUp(View view) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        // Starts at 80% of the height so there is room to move up: with a height of 1000, the
        // finger goes from 800 to 500.
        float y = view.getHeight() * 0.8f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Five moves of 60 px each, 10 ms apart, carry the finger up 300 px before the release at
        // the same point.
        for (int i = 1; i <= 5; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y - i * 60, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x, y - 300, 0));
    }

    private static int rows(LRecyclerView list) {
        // The inner adapter counts only data rows, without the items the LRecyclerViewAdapter
        // wrapper adds.
        return ((LRecyclerViewAdapter) list.getAdapter()).getInnerAdapter().getItemCount();
    }
}
