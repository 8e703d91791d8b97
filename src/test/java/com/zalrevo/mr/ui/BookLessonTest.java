/*
 * Books lessons through the calendar slot list and through the teacher pages, and checks the
 * dialogs shown when booking is not possible. Each test logs in and taps through the screens with
 * the `Rows` helpers. It then waits until the calendar slot takes the chosen colour and the
 * booking screen closes, and reads the result from the server's lessons and points tables. Data is
 * reseeded before each test, so lesson ids and point counts start from the same seed each time.
 */
package com.zalrevo.mr.ui;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.zalrevo.mr.R;
import com.zalrevo.mr.TestServer;
import com.zalrevo.mr.dialog.NoOrderDialog;
import com.zalrevo.mr.dialog.NoOrgDialog;
import com.zalrevo.mr.ui.fragment.CalendarModeFragment;
import com.zalrevo.mr.ui.fragment.IndexFragment;
import com.zalrevo.mr.ui.fragment.LearningCenterFragment;
import com.zalrevo.mr.ui.fragment.TeacherModeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import mrserver.Server;
import mrserver.Store;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class BookLessonTest {

    static {
        TestServer.start();
    }

    @Before
    public void reseed() {
        Server.reset();
    }

    @Test
    public void bookAFreeSlotFromTheTeacherList() throws Exception {
        final Activity main = TestServer.logIn("13800000001", "abc123");
        final CalendarModeFragment calendar = Rows.calendar(main);
        // Slot "10:00" on calendar day 1 opens the list of teachers free then, and two are
        // expected.
        final Activity teachers = Rows.open(Rows.slot(calendar, 1, "10:00"));
        final RecyclerView list = teachers.findViewById(R.id.recycler_view);
        Rows.awaitCount(list, 2);
        Rows.find(list, R.id.item_name, "Emma").findViewById(R.id.item_click_order).performClick();
        Rows.dialog().findViewById(R.id.click_confirm).performClick();
        TestServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // `awaitBooked` is a single check, so this waits until the booking screen has
                // closed and the calendar slot shows the booked colour.
                return teachers.isFinishing() && awaitBooked(calendar, "10:00");
            }
        });
        assertEquals("s1", lesson("l1").getString("booked_by"));
        // Booking costs one point: the seed gives 5, as the teacher page in the next test shows
        // before any booking, leaving 4.
        assertEquals(4, Store.find(Server.store().table("points"), "uid", "s1").getIntValue("points"));

        final RecyclerView home = Rows.list(Rows.fragment((FragmentActivity) main, IndexFragment.class), R.id.display_my_lesson_list_view);
        TestServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The booked lesson also appears in the home tab's lesson list.
                return Rows.lesson(home, "l1") != null;
            }
        });
        main.findViewById(R.id.radio_button_2).performClick();
        RecyclerView timeline = Rows.list(Rows.fragment((FragmentActivity) main, LearningCenterFragment.class), R.id.recycler_view);
        int all = Rows.inTable("lessons", "booked_by", "s1");
        // The timeline first shows one lesson fewer than the store holds for s1; only a pull to
        // refresh brings in the new booking.
        Rows.awaitCount(timeline, all - 1);
        Rows.pull(timeline);
        Rows.awaitCount(timeline, all);
    }

    @Test
    public void bookWithATeacherFromTheTeachersPage() throws Exception {
        Activity main = TestServer.logIn("13800000001", "abc123");
        final CalendarModeFragment calendar = Rows.calendar(main);
        RecyclerView teachers = Rows.list(Rows.fragment((FragmentActivity) main, TeacherModeFragment.class), R.id.recycler_view);
        Rows.awaitCount(teachers, 4);
        final Activity info = Rows.open(Rows.find(teachers, R.id.item_name, "Mike").findViewById(R.id.item_avatar));
        TestServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waits for the teacher page to load both the remaining count and the name before
                // booking from it.
                return ((TextView) info.findViewById(R.id.display_class_point)).getText().toString().equals("(剩余5课时)")
                        && ((TextView) info.findViewById(R.id.display_name)).getText().toString().equals("Mike");
            }
        });
        final Activity booking = Rows.open(info.findViewById(R.id.click_immediate_order));
        // Mike teaches on one day only, the fourth of the calendar's dates.
        Rows.awaitCount((RecyclerView) booking.findViewById(R.id.title_list), 1);
        TestServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return Rows.find((RecyclerView) booking.findViewById(R.id.time_list), R.id.item_display_time, "14:00") != null;
            }
        });
        Rows.find((RecyclerView) booking.findViewById(R.id.time_list), R.id.item_display_time, "14:00").performClick();
        // Picking a time opens a confirm dialog; the booking is sent only after confirming.
        Rows.dialog().findViewById(R.id.click_confirm).performClick();
        TestServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return booking.isFinishing() && awaitBooked(calendar, "14:00");
            }
        });
        // This route books lesson l6, Mike's 14:00 slot.
        assertEquals("s1", lesson("l6").getString("booked_by"));
    }

    @Test
    public void noSchoolGivesNoOrgDialogAndNoLessonsLeftGivesNoOrderDialog() throws Exception {
        // Student s2 has no school, so the third tab gives `NoOrgDialog`.
        Activity other = TestServer.logIn("13800000002", "abc123");
        other.findViewById(R.id.radio_button_3).performClick();
        awaitDialog(NoOrgDialog.class);

        // With s1's points set to 0 before login, the same tab gives `NoOrderDialog` instead.
        Store.find(Server.store().table("points"), "uid", "s1").put("points", 0);
        final Activity main = TestServer.logIn("13800000001", "abc123");
        main.findViewById(R.id.radio_button_3).performClick();
        awaitDialog(NoOrderDialog.class).findViewById(R.id.dialog_click_close).performClick();
        // Closing it leads to the learning centre.
        TestServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((ViewPager) main.findViewById(R.id.viewpager)).getCurrentItem() == 1;
            }
        });
    }

    static boolean awaitBooked(CalendarModeFragment calendar, String time) {
        // Finds the calendar row by its time text and checks the colour set by `Rows.slotColour`;
        // a missing row counts as not booked.
        android.view.View slot = Rows.find(Rows.list(calendar, R.id.time_list), R.id.item_display_time, time);
        return slot != null && Rows.slotColour(slot, R.color.order_title_choose);
    }

    static Dialog awaitDialog(final Class<? extends Dialog> cls) throws Exception {
        TestServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Requires the latest dialog to be both of the class and showing, so a dialog of
                // another kind, or one already closed, does not count.
                return cls.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing();
            }
        });
        return ShadowDialog.getLatestDialog();
    }

    static com.alibaba.fastjson.JSONObject lesson(String id) {
        // Looks a lesson up by `lesson_id` in the server store, for checking `booked_by` after a
        // booking.
        return Store.find(Server.store().table("lessons"), "lesson_id", id);
    }

}
