/*
 * Follows the history tab to a class report and checks its fields and its translate button. The
 * test waits for the history list to load and opens the report of row 2. Once content arrives, it
 * checks the comment, retention, evaluation and star bars. It then taps translate and waits until
 * the translation is appended to the comment.
 */
package com.zalrevo.mr.ui;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.zalrevo.mr.R;
import com.zalrevo.mr.TestServer;
import com.zalrevo.mr.ui.fragment.HistoryFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ClassReportActivityTest {

    static {
        TestServer.start();
    }

    /**
     * Reads a TextView's current text as a String, for comparing screen fields with expected
     * values.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void classReportShowsTheTeachersReportAndTranslatesTheComment() throws Exception {
        Activity main = TestServer.logIn("13800000001", "abc123");
        // Radio button 4 switches the main screen to the tab that holds HistoryFragment.
        main.findViewById(R.id.radio_button_4).performClick();
        final LRecyclerView list = Rows.fragment(main, HistoryFragment.class).getView().findViewById(R.id.list_view);
        TestServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // More than three adapter items must be loaded before row index 2 is opened.
                return list.getAdapter().getItemCount() > 3;
            }
        });
        ListRows.row(list, 2).findViewById(R.id.item_click_info).performClick();
        final Activity report = TestServer.next();
        TestServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Content stays empty until the report request answers, so this waits for any text
                // before the exact asserts.
                return text(report, R.id.display_content).length() > 0;
            }
        });
        assertEquals("Tom can introduce his family now. Please review the new words at home.", text(report, R.id.display_content));
        assertEquals("75%", text(report, R.id.display_hold));
        assertEquals("能完整介绍家人。", text(report, R.id.display_class_evaluate));
        // the star bars as the screen lays them out, at its own size: all of them show
        RecyclerView stars = report.findViewById(R.id.display_evaluate_list);
        // Runs the main looper for 100 ms so the star list lays out its rows. The item count alone
        // would pass without layout; the child count of 2 proves both bars were actually laid out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(2, stars.getAdapter().getItemCount());
        assertEquals(2, stars.getChildCount());
        // The first bar's progress must be 80, the value bound from the report.
        assertEquals(80, ((ProgressBar) stars.getChildAt(0).findViewById(R.id.item_progress)).getProgress());

        View translate = report.findViewById(R.id.click_trans);
        // Translate is offered before use, and the tap below must hide it.
        assertEquals(View.VISIBLE, translate.getVisibility());
        translate.performClick();
        TestServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waits for the marker text that only the translated answer adds.
                return text(report, R.id.display_content).contains("翻译结果");
            }
        });
        // The translation is appended on a new line after the untouched original comment, not put
        // in its place.
        assertEquals("Tom can introduce his family now. Please review the new words at home.\n翻译结果：Tom 现在能介绍他的家人了。请在家复习新单词。",
                text(report, R.id.display_content));
        assertEquals(View.GONE, translate.getVisibility());
    }
}
