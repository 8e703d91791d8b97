/*
 * A test of the learning-center timeline. It opens the second tab, waits for every lesson booked
 * by student s1 (counted from the store), and checks that the first two rows show action buttons
 * while three past lessons show a status text and colour. It then books one more lesson directly
 * in the store and pulls the list to refresh, expecting exactly one more row.
 */
package com.zalrevo.mr.ui.fragment;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zalrevo.mr.R;
import com.zalrevo.mr.TestServer;
import com.zalrevo.mr.ui.Rows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import mrserver.Server;
import mrserver.Store;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class LearningCenterFragmentTest {

    static {
        TestServer.start();
    }

    @Test
    public void timelineShowsEachLessonsStatusAndRefreshes() throws Exception {
        Activity main = TestServer.logIn("13800000001", "abc123");
        main.findViewById(R.id.radio_button_2).performClick();
        RecyclerView timeline = Rows.list(Rows.fragment((FragmentActivity) main, LearningCenterFragment.class), R.id.recycler_view);
        // The expected count is read from the store, so it follows the seed data.
        int all = Rows.inTable("lessons", "booked_by", "s1");
        Rows.awaitCount(timeline, all);
        // The first two rows show their action buttons and hide the status layout.
        for (int i = 0; i < 2; i++) {
            assertEquals(View.VISIBLE, Rows.row(timeline, i).findViewById(R.id.item_button_layout).getVisibility());
            assertEquals(View.GONE, Rows.row(timeline, i).findViewById(R.id.item_status_layout).getVisibility());
        }
        assertStatus(Rows.lesson(timeline, "l10"), "已请假", R.color.inactive_bt_color);
        assertStatus(Rows.lesson(timeline, "l9"), "课程已结束", R.color.NewWordColor7);
        assertStatus(Rows.lesson(timeline, "l11"), "老师未到", R.color.inactive_bt_color);

        // Booked meanwhile on another device: a pull brings it.
        Store.find(Server.store().table("lessons"), "lesson_id", "l5").put("booked_by", "s1");
        Rows.pull(timeline);
        Rows.awaitCount(timeline, all + 1);
    }

    /**
     * The colour resource is resolved to an ARGB int through ContextCompat, so it can be compared
     * with the TextView's current text colour.
     */
    static void assertStatus(View row, String text, int colour) {
        TextView status = row.findViewById(R.id.item_status);
        assertEquals(text, status.getText().toString());
        assertEquals(ContextCompat.getColor(row.getContext(), colour), status.getCurrentTextColor());
        assertEquals(View.VISIBLE, row.findViewById(R.id.item_status_layout).getVisibility());
    }
}
