/*
 * Robolectric tests for the history tab of the main screen, run against the in-process test
 * server. The static block starts the server once when the class loads, and reseed resets its
 * store before each test. historyList switches to the tab and waits for the three seeded past
 * lessons. The first test checks the rows, adds a comment to the store, refreshes by dragging the
 * list down, pages past the end and opens a teacher. The second test rates a lesson in the rating
 * dialog, checks the stored evaluation, and reopens the dialog to see the same stars and tags.
 */
package com.zalrevo.mr.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.zalrevo.mr.R;
import com.zalrevo.mr.TestServer;
import com.zalrevo.mr.ui.ListRows;
import com.zalrevo.mr.ui.Rows;
import com.zalrevo.mr.ui.TeacherInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.Callable;

import mrserver.Server;
import mrserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HistoryFragmentTest {

    static {
        TestServer.start();
    }

    @Before
    public void reseed() {
        // Both tests change the store (a comment row in one, an evaluation row in the other), so
        // resetting before each test keeps one test's rows out of the other.
        Server.reset();
    }

    /**
     * Taps the fourth radio button to show the history tab. It returns the list only once the
     * inner adapter holds the three seeded lessons, so callers never read rows before the first
     * page has arrived.
     */
    private static LRecyclerView historyList(Activity main) throws Exception {
        main.findViewById(R.id.radio_button_4).performClick();
        final LRecyclerView list = Rows.fragment(main, HistoryFragment.class).getView().findViewById(R.id.list_view);
        // The Callable is the condition passed to await. list is final so the anonymous class can
        // capture it.
        TestServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rows(list) == 3;
            }
        });
        return list;
    }

    /**
     * Counts data rows only. getInnerAdapter skips the header and footer rows the
     * LRecyclerViewAdapter wraps around it, so three lessons read as 3.
     */
    private static int rows(LRecyclerView list) {
        return ((LRecyclerViewAdapter) list.getAdapter()).getInnerAdapter().getItemCount();
    }

    /**
     * A missing id gives a NullPointerException and a view that is not a TextView gives a
     * ClassCastException; either one fails the test.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void historyTabListsPastLessonsRefreshesLoadsMoreAndOpensTheTeacher() throws Exception {
        Activity main = TestServer.logIn("13800000001", "abc123");
        final LRecyclerView list = historyList(main);

        // latest first; a lesson without a comment has no report link
        View lesson = ListRows.row(list, 1);
        // In these tests ListRows.row puts the newest lesson at position 1.
        assertEquals("Getting Up", text(lesson, R.id.item_course_name));
        assertEquals("暂时没有内容", text(lesson, R.id.item_desc));
        // With no comment the report link is removed with GONE, not just made invisible.
        assertEquals(View.GONE, lesson.findViewById(R.id.item_click_info).getVisibility());
        View commented = ListRows.row(list, 2);
        assertEquals("Jack", text(commented, R.id.item_teacher_name));
        assertEquals("Tom can introduce his family now. Please review the new words at home.", text(commented, R.id.item_desc));
        // The commented lesson is taken to have started 50 hours ago: 50 × 3600 × 1000 =
        // 180,000,000 ms before now.
        long start = System.currentTimeMillis() - 50 * 3600 * 1000L;
        // Only the date prefix (month, day and weekday in Locale.CHINA) is compared, so the time
        // text after it and the milliseconds between seeding and checking don't matter.
        assertTrue(text(commented, R.id.item_date).startsWith(new SimpleDateFormat("MM月dd日 EEE", Locale.CHINA).format(new Date(start))));

        // a new comment shows after pulling the list down
        Server.store().table("comments").add(JSON.parseObject("{\"lesson_id\": \"l105\", \"uid\": \"s1\", \"teacher_id\": \"t2\", "
                + "\"teacher_name\": \"Jack\", \"course_name\": \"At School\", \"start_in_hours\": -1, \"comment\": \"Well done.\", \"star\": 5}"));
        // Every event in the gesture uses t as both its down time and its event time.
        long t = SystemClock.uptimeMillis();
        // The finger goes down near the top at y 10, then moves to y 100, 400, 700 and 1000. That
        // drag pulls the refresh header far enough to trigger a refresh when released.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 100; y <= 1000; y += 300) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 1000, 0));
        // The new store row is only fetched by the refresh, so the count goes from 3 to 4 only
        // after the pull.
        TestServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rows(list) == 4;
            }
        });
        // The added lesson has start_in_hours -1, one hour ago, which is newer than every seeded
        // row, so it sorts to position 1.
        assertEquals("At School", text(ListRows.row(list, 1), R.id.item_course_name));

        // reaching the end asks for the rows after these four: none, so the list is complete
        final View footer = ListRows.row(list, list.getAdapter().getItemCount() - 1);
        // Reporting the list as idle while the footer is at the end makes it ask for the next
        // page.
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        // hasText searches the footer's whole subtree, because the end-of-list text sits in a
        // child view.
        TestServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return hasText(footer, "已经全部为你呈现了");
            }
        });
        // The next page was empty, so the count stays at 4.
        assertEquals(4, rows(list));

        ListRows.row(list, 2).findViewById(R.id.course_iv_cover).performClick();
        // getNextStartedActivity returns the intent without creating the screen.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TeacherInfoActivity.class.getName(), started.getComponent().getClassName());
        // Extras are stored under their position as a key ("0") and hold JSON, so fastjson turns
        // them back into a plain String.
        assertEquals("t3", JSON.parseObject(started.getStringExtra("0"), String.class));
    }

    /**
     * Depth-first search for a TextView whose text equals the given text exactly. Any view that is
     * neither a TextView nor a ViewGroup returns false.
     */
    private static boolean hasText(View view, String text) {
        if (view instanceof TextView) {
            return text.equals(((TextView) view).getText().toString());
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (hasText(((android.view.ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void rateALessonKeepsStarsAndTagsAndShowsThemAgain() throws Exception {
        Activity main = TestServer.logIn("13800000001", "abc123");
        final LRecyclerView list = historyList(main);

        // Row 2 is lesson l102, the lesson whose evaluation is looked up below.
        ListRows.row(list, 2).findViewById(R.id.item_click_rating).performClick();
        // A one-element array lets the anonymous Callable hand back the dialog it found, since it
        // cannot assign a captured local.
        final Dialog[] dialog = new Dialog[1];
        TestServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                dialog[0] = ShadowDialog.getLatestDialog();
                // Any other latest dialog fails the check because it has no click_rating view;
                // isShowing keeps the test from touching a dialog that is not yet on screen.
                return dialog[0] != null && dialog[0].findViewById(R.id.click_rating) != null && dialog[0].isShowing();
            }
        });
        View stars = dialog[0].findViewById(R.id.click_rating);
        // The returned row is discarded; the call only acts on the tag list before the stars are
        // touched.
        ListRows.row((RecyclerView) dialog[0].findViewById(R.id.recycler_view), 0);
        // The stars are children of the rating view, so index 3 is the fourth star.
        View fourth = ((android.view.ViewGroup) stars).getChildAt(3);
        // x is the star's horizontal middle: left 120 and right 160 give x 140.
        float x = (fourth.getLeft() + fourth.getRight()) / 2f;
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point, 5 px from the top, act as a tap on that star.
        stars.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 5, 0));
        stars.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, 5, 0));
        // The label changes as soon as the touch is handled, with no server round trip.
        assertEquals("较好", ((TextView) dialog[0].findViewById(R.id.dialog_desc)).getText().toString());
        RecyclerView tags = dialog[0].findViewById(R.id.recycler_view);
        // Tags 1 and 2 are checked and tag 0 is left unchecked. The reopened dialog must show this
        // same pattern.
        ListRows.row(tags, 1).findViewById(R.id.item_checkbox).performClick();
        ListRows.row(tags, 2).findViewById(R.id.item_checkbox).performClick();
        dialog[0].findViewById(R.id.dialog_click_commit).performClick();
        // The toast's view is checked to be a TextView before its text is read.
        TestServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast().getView() instanceof TextView
                        && "评价成功".equals(((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
            }
        });
        // Four stars were tapped, so the stored star value for l102 is 4.
        assertEquals(4, Store.find(Server.store().table("evaluations"), "lesson_id", "l102").getIntValue("star"));

        // rating it again shows what was given
        ListRows.row(list, 2).findViewById(R.id.item_click_rating).performClick();
        TestServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Needs a dialog different from the first one, so a still-cached first dialog does
                // not count.
                return ShadowDialog.getLatestDialog() != dialog[0] && ShadowDialog.getLatestDialog().findViewById(R.id.click_rating) != null;
            }
        });
        Dialog again = ShadowDialog.getLatestDialog();
        assertEquals("较好", ((TextView) again.findViewById(R.id.dialog_desc)).getText().toString());
        RecyclerView shown = again.findViewById(R.id.recycler_view);
        // The checkbox pattern from the first dialog returns: 0 unchecked, 1 and 2 checked.
        assertFalse(((CheckBox) ListRows.row(shown, 0).findViewById(R.id.item_checkbox)).isChecked());
        assertTrue(((CheckBox) ListRows.row(shown, 1).findViewById(R.id.item_checkbox)).isChecked());
        assertTrue(((CheckBox) ListRows.row(shown, 2).findViewById(R.id.item_checkbox)).isChecked());
    }
}
