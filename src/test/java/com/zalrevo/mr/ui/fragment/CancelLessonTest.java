/*
 * Tests cancelling a booked lesson in two places. From the calendar's lesson list, a reason is
 * chosen; the lesson's booked_by is then cleared, the student's points read 6, and the 10:30 slot
 * shows as free. From the learning centre's timeline, the first cancel succeeds. The next one
 * brings up a CancelCourseFailDialog and leaves that booking in place. The lesson helper reads a
 * row from the server's lessons table.
 */
package com.zalrevo.mr.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.zalrevo.mr.R;
import com.zalrevo.mr.TestServer;
import com.zalrevo.mr.dialog.CancelCourseFailDialog;
import com.zalrevo.mr.ui.Rows;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import mrserver.Server;
import mrserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class CancelLessonTest {

    static {
        TestServer.start();
    }

    @Before
    public void reseed() {
        Server.reset();
    }

    @Test
    public void cancelFromTheCalendarWithAReasonFreesTheSlot() throws Exception {
        Activity main = TestServer.logIn("13800000001", "abc123");
        final CalendarModeFragment calendar = Rows.calendar(main);
        final RecyclerView lessons = Rows.list(calendar, R.id.time_table_list);
        // Rows.lesson finds the row by lesson id in the adapter's list, so its position does not
        // matter.
        Rows.lesson(lessons, "l3").findViewById(R.id.click_cancel_order).performClick();
        // Rows.dialog idles the main looper first, so the dialog's views are laid out before they
        // are clicked.
        Dialog cancel = Rows.dialog();
        ((ViewGroup) cancel.findViewById(R.id.radio_group)).getChildAt(1).performClick();
        cancel.findViewById(R.id.click_confirm).performClick();
        // l3 leaves the list, l8 stays (no count: the live lesson l201 drops out 15 s after the first read)
        TestServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return Rows.lesson(lessons, "l3") == null && Rows.lesson(lessons, "l8") != null;
            }
        });
        // Checked in the server's store, not on the screen.
        assertNull(lesson("l3").getString("booked_by"));
        // The student's points as stored after the cancel.
        assertEquals(6, Store.find(Server.store().table("points"), "uid", "s1").getIntValue("points"));

        // Tapping date index 1 reloads that day's slots; 10:30 must now show in the free colour.
        Rows.tap(Rows.row(Rows.list(calendar, R.id.title_list), 1));
        TestServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                View slot = Rows.find(Rows.list(calendar, R.id.time_list), R.id.item_display_time, "10:30");
                return slot != null && Rows.slotColour(slot, R.color.MainSecondWordColor);
            }
        });
    }

    @Test
    public void cancelFromTheLearningCentreAndARefusalTooCloseToTheStart() throws Exception {
        Activity main = TestServer.logIn("13800000001", "abc123");
        main.findViewById(R.id.radio_button_2).performClick();
        RecyclerView timeline = Rows.list(Rows.fragment((FragmentActivity) main, LearningCenterFragment.class), R.id.recycler_view);
        // The expected count comes from the seeded lessons booked by s1, so it follows the seed.
        int all = Rows.inTable("lessons", "booked_by", "s1");
        Rows.awaitCount(timeline, all);
        // Latest first: tomorrow's lesson with Emma, then Jack's within the hour.
        Rows.tap(Rows.row(timeline, 0).findViewById(R.id.item_click_cancel));
        Rows.dialog().findViewById(R.id.dialog_click_yes).performClick();
        Rows.awaitCount(timeline, all - 1);
        assertNull(lesson("l3").getString("booked_by"));

        Rows.tap(Rows.row(timeline, 0).findViewById(R.id.item_click_cancel));
        Rows.dialog().findViewById(R.id.dialog_click_yes).performClick();
        // The refusal is awaited as a CancelCourseFailDialog, since the server answers after the
        // click.
        TestServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowDialog.getLatestDialog() instanceof CancelCourseFailDialog;
            }
        });
        // After the refusal, l8 is still booked by s1 in the store.
        assertEquals("s1", lesson("l8").getString("booked_by"));
    }

    static com.alibaba.fastjson.JSONObject lesson(String id) {
        return Store.find(Server.store().table("lessons"), "lesson_id", id);
    }
}
