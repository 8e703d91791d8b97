/*
 * Drives the series screens against the test server, which the static block starts when the class
 * loads. After logging in, the test opens the series list and checks its first page of three. It
 * then pushes to the end-of-list footer, empties the server's series table and pulls to refresh to
 * reach the empty view. Finally it restores the table and follows a series row to its course list,
 * and a course row to its details. Helpers read the inner adapter's count, read TextView text,
 * search a view tree for shown text, and synthesize a drag from a view's middle.
 */
package com.zalrevo.mr.ui;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.zalrevo.mr.R;
import com.zalrevo.mr.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import mrserver.Server;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SeriesActivityTest {

    static {
        TestServer.start();
    }

    @Before
    public void reseed() {
        // Runs before each test, so the series table, which this test empties and refills, starts
        // from the same seed every time.
        Server.reset();
    }

    @Test
    public void seriesPageThenCourseListThenCourseInfo() throws Exception {
        Activity main = TestServer.logIn("13800000001", "abc123");
        main.findViewById(R.id.click_check_all_course).performClick();
        Activity seriesScreen = TestServer.next();
        final RecyclerView list = seriesScreen.findViewById(R.id.list_view);
        awaitText(list, "Hello World");
        // Counts through the wrapping LRecyclerViewAdapter's inner adapter, so only series rows
        // are counted.
        assertEquals(3, inner(list));

        // Pushing the list up reaches the end: the next page (skip 3) is empty.
        drag(list, -300);
        awaitText(list, "- 我是有底线的 -");
        // Still three: the empty next page adds no rows.
        assertEquals(3, inner(list));

        // Every series withdrawn, then pulled to refresh: the empty view.
        List<Object> series = new ArrayList<Object>(Server.store().table("series"));
        Server.store().table("series").clear();
        // A positive dy drags down from the middle, which pulls the list to refresh and asks the
        // server again.
        drag(list, 400);
        TestServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The empty view is checked only after the refreshed inner adapter holds no rows.
                return inner(list) == 0;
            }
        });
        assertEquals(View.VISIBLE, seriesScreen.findViewById(R.id.display_empty).getVisibility());

        Server.store().table("series").addAll(series);
        drag(list, 400);
        awaitText(list, "Hello World");
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Activity courses = TestServer.next();
        final RecyclerView courseList = courses.findViewById(R.id.list_view);
        awaitText(courseList, "My Family");
        // The course screen shows the chosen series' name and its course count.
        assertEquals("Hello World", text(courses, R.id.display_name));
        assertEquals("2", text(courses, R.id.display_course_count));

        courseList.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity info = TestServer.next();
        awaitText(info.findViewById(R.id.display_name), "Greetings");
        // The word total's four matches the four words listed on the next line.
        assertEquals("掌握词汇(共4个)", text(info, R.id.display_word_total));
        assertEquals("hello, hi, morning, goodbye", text(info, R.id.display_words));
        assertEquals("掌握短语(共2个)", text(info, R.id.display_phrases_total));
        assertEquals("Hello, I am Tom.\nHow are you?", text(info, R.id.display_sentences));
        assertEquals("英语国家见面常用握手问好。", text(info, R.id.display_extra_knowledge));
    }

    /**
     * Casts without a check: the list's adapter must be an LRecyclerViewAdapter, or this throws
     * ClassCastException. Unlike Rows.count, it has no fallback to a plain adapter.
     */
    private static int inner(RecyclerView list) {
        return ((LRecyclerViewAdapter) list.getAdapter()).getInnerAdapter().getItemCount();
    }

    /**
     * Throws ClassCastException when the view is not a TextView, and NullPointerException when the
     * activity has no view with that id.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Waits until a TextView in the view shows the text. */
    private static void awaitText(final View root, final String text) throws Exception {
        TestServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The whole tree is searched again on each poll, because rows are bound anew as
                // data arrives.
                return has(root, text);
            }
        });
    }

    /**
     * Depth-first search. A TextView counts only while isShown, so text in a hidden view does not
     * end the wait. The match is exact, so a difference in case or spacing fails.
     */
    private static boolean has(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (has(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** A finger drags down (dy > 0) or up over the list, from its middle. */
    private static void drag(View view, int dy) throws Exception {
        // Every event shares downTime t. The moves step 10 ms apart, and the up comes at t + 120,
        // after the last move at t + 100.
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves cover dy in equal steps. For dy = 400 on a view 1000 high, y starts at 500 and
        // the moves go 540, 580, … 900; the up lands at the same 900.
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 10f, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y + dy, 0));
        // This condition is always true, so the wait ends on its first check.
        TestServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return true;
            }
        });
    }
}
