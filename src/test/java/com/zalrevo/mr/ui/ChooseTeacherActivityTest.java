/*
 * Checks that the teacher-choice screen, opened for one time slot, lists the teachers s1 had
 * before and books the chosen one. The screen is started directly with a slot bean instead of
 * through the calendar. The test waits for the history list, confirms through the latest dialog,
 * and reads the booking from the server's lessons table.
 */
package com.zalrevo.mr.ui;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalrevo.mr.R;
import com.zalrevo.mr.TestServer;
import com.zalrevo.mr.http.Bean.TimeTableBean;
import com.zalrevo.mr.utils.ActivityUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import mrserver.Server;
import mrserver.Store;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ChooseTeacherActivityTest {

    static {
        TestServer.start();
    }

    @Test
    public void booksATeacherChosenBeforeAtTheSlot() throws Exception {
        Activity main = TestServer.logIn("13800000001", "abc123");
        // The slot of the open lessons l113 (t4) and l114 (t1); s1 had a lesson with t1 before, never with t4.
        TimeTableBean.ResultBean.DataBean slot = new TimeTableBean.ResultBean.DataBean();
        slot.setStart_time_ts(2115165600L);
        // Only the start timestamp is set on the bean; it alone marks which slot the screen should
        // offer.
        ActivityUtils.startActivity(main, ChooseTeacherActivity.class, slot);
        final Activity screen = TestServer.next();
        final RecyclerView chosenBefore = screen.findViewById(R.id.recycler_view1);
        TestServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return chosenBefore.getChildCount() > 0;
            }
        });
        // Exactly one row is shown: t1 appears because s1 had a lesson with t1, and t4 is left
        // out. The history heading must be visible alongside it.
        assertEquals(1, chosenBefore.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.display_history_choose).getVisibility());

        // Booking from the history row books t1, so the confirm should land on l114, t1's open
        // lesson at this slot.
        chosenBefore.getChildAt(0).findViewById(R.id.item_click_order).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        TestServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return screen.isFinishing();
            }
        });
        // The booking is proved on the server side: l114's booked_by becomes s1.
        assertEquals("s1", Store.find(Server.store().table("lessons"), "lesson_id", "l114").getString("booked_by"));
    }
}
