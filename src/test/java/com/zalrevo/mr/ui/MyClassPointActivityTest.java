/*
 * Logs s1 in, opens the fifth tab, taps its class-time entry and checks that the points screen
 * shows the total and the first record's date, change and reason.
 */
package com.zalrevo.mr.ui;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.zalrevo.mr.R;
import com.zalrevo.mr.TestServer;
import com.zalrevo.mr.ui.fragment.MineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyClassPointActivityTest {

    static {
        TestServer.start();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void pointsShowTheTotalAndTheRecordsWithTheirDates() throws Exception {
        Activity main = TestServer.logIn("13800000001", "abc123");
        main.findViewById(R.id.radio_button_5).performClick();
        // Runs the main looper's pending work so the tab's fragment and its view exist before
        // Rows.fragment looks them up.
        shadowOf(Looper.getMainLooper()).idle();
        Rows.fragment(main, MineFragment.class).getView().findViewById(R.id.click_class_time).performClick();
        final Activity points = TestServer.next();
        final LRecyclerView list = points.findViewById(R.id.recyclerview);
        TestServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The adapter's count includes the header at position 0, so a count above 2 is
                // taken to mean record rows have arrived.
                return list.getAdapter().getItemCount() > 2;
            }
        });
        assertEquals("05", ((TextView) points.findViewById(R.id.display_point)).getText().toString());
        // Position 1 is the first record, because position 0 is the list's header.
        View record = ListRows.row(list, 1);
        assertEquals("2024-03-01", text(record, R.id.item_date));
        assertEquals("+10", text(record, R.id.item_type));
        assertEquals("购买课程", text(record, R.id.item_reason));
    }
}
