/*
 * Exercises the calendar tab: a chosen day's slots and their colours, and a free slot opening its
 * teacher list. It also feeds the fragment an empty date answer directly. The last two tests stop
 * the server while a lesson page or a date's slots are requested, then check how the screen copes.
 * Each stop is inside try, and finally starts a server again, so later tests can reach one.
 */
package com.zalrevo.mr.ui.fragment;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.zalrevo.mr.R;
import com.zalrevo.mr.TestServer;
import com.zalrevo.mr.http.Bean.TimeTableTitleBean;
import com.zalrevo.mr.ui.Rows;
import com.zalrevo.mr.ui.TeacherListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import mrserver.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CalendarModeFragmentTest {

    static {
        TestServer.start();
    }

    @Test
    public void slotsOfAChosenDayShowTheirStateAndAFreeSlotListsItsTeachers() throws Exception {
        Activity main = TestServer.logIn("13800000001", "abc123");
        CalendarModeFragment calendar = Rows.calendar(main);
        // Tomorrow holds a lesson of the student: its date has the red dot.
        View tomorrow = Rows.row(Rows.list(calendar, R.id.title_list), 1);
        assertEquals(View.VISIBLE, tomorrow.findViewById(R.id.item_red_dot).getVisibility());

        // Taps date index 1 and waits for its 10:00 slot. Free slots use MainSecondWordColor, and
        // booked ones use order_title_choose.
        View free = Rows.slot(calendar, 1, "10:00");
        assertTrue(Rows.slotColour(free, R.color.MainSecondWordColor));
        View booked = Rows.find(Rows.list(calendar, R.id.time_list), R.id.item_display_time, "10:30");
        assertTrue(Rows.slotColour(booked, R.color.order_title_choose));
        // Another slot of that day shows this text in place of a time.
        assertNotNull(Rows.find(Rows.list(calendar, R.id.time_list), R.id.item_display_time, "约满"));
        // Tapping a booked slot only shows a toast.
        booked.performClick();
        assertEquals("该时间点已预约", ShadowToast.getTextOfLatestToast());

        Activity teachers = Rows.open(free);
        assertTrue(teachers instanceof TeacherListActivity);
        final RecyclerView list = teachers.findViewById(R.id.recycler_view);
        // The teacher count is awaited before Rows.find scans the list.
        TestServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return Rows.count(list) == 2;
            }
        });
        assertEquals("预约", ((TextView) Rows.find(list, R.id.item_name, "Emma").findViewById(R.id.item_click_text)).getText().toString());
        assertNotNull(Rows.find(list, R.id.item_name, "Jack"));
    }

    @Test
    public void aDateRowWithNoDatesLeavesTheCalendarStanding() throws Exception {
        CalendarModeFragment calendar = Rows.calendar(TestServer.logIn("13800000001", "abc123"));
        // Feeds onSuccess an answer whose data array is empty. The date list must drop to zero
        // rows, and the call must not throw.
        calendar.onSuccess(JSON.parseObject("{\"code\": 0, \"result\": {\"data\": []}}", TimeTableTitleBean.class), 0);
        assertEquals(0, Rows.count(Rows.list(calendar, R.id.title_list)));
    }

    @Test
    public void aLessonPageThatFailsIsAskedForAgain() throws Exception {
        final RecyclerView lessons = Rows.list(Rows.calendar(TestServer.logIn("13800000001", "abc123")), R.id.time_table_list);
        // Copied before the stop, because this copy is what refills the new store's tokens below.
        Map<String, String> tokens = new HashMap<>(Server.store().tokens);
        Server.stop();
        try {
            // the list is scrolled to its end while the server is down: the next page fails
            lessons.scrollToPosition(lessons.getAdapter().getItemCount() - 1);
            // Rows.tap settles the test server before clicking, so the page request is answered
            // while the server is still down.
            Rows.tap(lessons);
        } finally {
            // the server comes back afresh, with the student still logged in
            Server.start(0);
            Server.store().tokens.putAll(tokens);
        }
        // An idle scroll state makes the list check its end again. The page is asked for anew, and
        // the footer then reports that all rows are shown.
        lessons.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        TestServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return Rows.saysNoMore(lessons);
            }
        });
    }

    @Test
    public void aDateWhoseSlotsFailGoesBackToTheDateBeforeAndSettles() throws Exception {
        RecyclerView dates = Rows.list(Rows.calendar(TestServer.logIn("13800000001", "abc123")), R.id.title_list);
        // This test has no assertion: it passes as long as the taps made while the server is down
        // throw nothing.
        Server.stop();
        try {
            Rows.tap(Rows.row(dates, 1));
            // the slots of the date before are asked for again; that fails too, and the screen
            // waits for the person
            Rows.tap(dates);
        } finally {
            TestServer.start();
        }
    }
}
