/*
 * Drives the lesson-change flow through Robolectric against the test server and checks the result
 * in the server's own tables. The first test logs in as s1, picks booked lesson l3 on the
 * calendar, then chooses a day, a time, a teacher and a reason. The second test refuses the days
 * request and checks that the day arrows cope with an empty list. Every step that waits for a
 * network answer polls with TestServer.await instead of asserting at once.
 */
package com.zalrevo.mr.ui;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.zalrevo.mr.R;
import com.zalrevo.mr.TestServer;
import com.zalrevo.mr.ui.fragment.CalendarModeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import mrserver.Server;
import mrserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class ChangeClassTimeActivityTest {

    static {
        // The static initializer runs once when the class loads, so the server is up before any
        // test logs in.
        TestServer.start();
    }

    @Test
    public void changeABookedLessonToAnotherTeacherAndTime() throws Exception {
        Activity main = TestServer.logIn("13800000001", "abc123");
        CalendarModeFragment calendar = Rows.calendar(main);
        final RecyclerView lessons = Rows.list(calendar, R.id.time_table_list);
        final Activity change = Rows.open(Rows.lesson(lessons, "l3").findViewById(R.id.click_modify_order));
        final RecyclerView days = change.findViewById(R.id.title_list);
        // Waits for all seven days before tapping index 2, the third day; tapping earlier could
        // hit a row that is not bound yet.
        Rows.awaitCount(days, 7);
        Rows.tap(Rows.row(days, 2));
        // Times load only after the day tap, so this polls until a 09:00 row exists. The same
        // lookup is repeated just below because the callable returns only a boolean, not the row.
        TestServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return Rows.find((RecyclerView) change.findViewById(R.id.time_list), R.id.item_display_time, "09:00") != null;
            }
        });
        final Activity teachers = Rows.open(Rows.find((RecyclerView) change.findViewById(R.id.time_list), R.id.item_display_time, "09:00"));
        RecyclerView list = teachers.findViewById(R.id.recycler_view);
        // Two teachers must be listed at that time before Jack's order button is looked up by
        // name.
        Rows.awaitCount(list, 2);
        Rows.find(list, R.id.item_name, "Jack").findViewById(R.id.item_click_order).performClick();
        Dialog modify = Rows.dialog();
        ((ViewGroup) modify.findViewById(R.id.radio_group)).getChildAt(1).performClick();
        modify.findViewById(R.id.click_confirm).performClick();
        TestServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Done only when the teacher screen is finishing, l3 has left the calendar, and
                // both l7 and l8 are listed.
                return teachers.isFinishing() && Rows.lesson(lessons, "l3") == null
                        && Rows.lesson(lessons, "l7") != null && Rows.lesson(lessons, "l8") != null;
            }
        });
        // These read the server store, not the screen: l3 is freed and l7 is now booked by s1.
        assertNull(lesson("l3").getString("booked_by"));
        assertEquals("s1", lesson("l7").getString("booked_by"));
        assertEquals("时间冲突", lesson("l7").getString("change_reason"));
    }

    @Test
    public void withNoDaysTheArrowsScrollNowhere() throws Exception {
        // Resets the server so that l3 is booked again, whichever test ran first, since the first
        // test moves s1 off l3.
        Server.reset();
        Activity main = TestServer.logIn("13800000001", "abc123");
        final RecyclerView lessons = Rows.list(Rows.calendar(main), R.id.time_table_list);
        // the student leaves the school: the days are refused
        Server.store().student("s1").put("org", null);
        final Activity change = Rows.open(Rows.lesson(lessons, "l3").findViewById(R.id.click_modify_order));
        TestServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waits until the change screen has no HTTP calls in flight, so the refused days
                // request has finished before the arrows are tapped.
                return ((com.zalrevo.mr.base.BaseNetActivity) change).httpCalls.size() == 0;
            }
        });
        // With no days loaded, both arrows must act without error and leave the day list at zero
        // rows.
        change.findViewById(R.id.click_time_right).performClick();
        change.findViewById(R.id.click_time_left).performClick();
        assertEquals(0, Rows.count((RecyclerView) change.findViewById(R.id.title_list)));
    }

    /**
     * Looks up a lesson row by lesson_id in the server's lessons table, so that asserts check what
     * the server kept.
     */
    static com.alibaba.fastjson.JSONObject lesson(String id) {
        return Store.find(Server.store().table("lessons"), "lesson_id", id);
    }
}
