/*
 * Tests of the teacher list on the third tab, which teachers() opens once its four teachers are
 * in. The first test checks the booking labels, a search narrowing the list to one teacher, a
 * sex-and-age filter, the single-option filter giving three teachers, and a reset bringing back
 * all four. The second test pages to the end until the list says there is no more, searches, and
 * checks that the no-more state is gone. TeacherModeFragment.searchKey is static, so the test
 * clears it itself.
 */
package com.zalrevo.mr.ui.fragment;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.zalrevo.mr.R;
import com.zalrevo.mr.TestServer;
import com.zalrevo.mr.ui.Rows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class TeacherModeFragmentTest {

    static {
        TestServer.start();
    }

    @Test
    public void teacherListFollowsSearchAndFilters() throws Exception {
        Activity main = TestServer.logIn("13800000001", "abc123");
        final RecyclerView teachers = teachers(main);
        // Lily's only coming lesson is another student's: she is fully booked.
        assertEquals("约满", text(Rows.find(teachers, R.id.item_name, "Lily"), R.id.item_click_text));
        assertEquals("预约", text(Rows.find(teachers, R.id.item_name, "Mike"), R.id.item_click_text));

        // Rows.open taps the view and returns the screen it starts.
        Activity search = Rows.open(main.findViewById(R.id.click_search));
        // The search screen's list must hold two rows before the key is typed.
        Rows.awaitCount((RecyclerView) search.findViewById(R.id.recycler_view), 2);
        ((EditText) search.findViewById(R.id.input_search_key)).setText("emm");
        search.findViewById(R.id.click_search).performClick();
        awaitOnly(teachers, "Emma");

        Activity filter = Rows.open(main.findViewById(R.id.click_filter));
        // Sex option 1 combined with age option 3 leaves a single teacher.
        filter.findViewById(R.id.check_sex_1).performClick();
        filter.findViewById(R.id.check_age_3).performClick();
        filter.findViewById(R.id.click_start).performClick();
        awaitOnly(teachers, "Jack");

        filter = Rows.open(main.findViewById(R.id.click_filter));
        // The single-option check alone gives three teachers.
        filter.findViewById(R.id.check_only_1).performClick();
        filter.findViewById(R.id.click_start).performClick();
        Rows.awaitCount(teachers, 3);

        filter = Rows.open(main.findViewById(R.id.click_filter));
        filter.findViewById(R.id.check_only_1).performClick();
        // Reset clears the choices just made, so starting gives the full four again.
        filter.findViewById(R.id.click_reset).performClick();
        Rows.tap(filter.findViewById(R.id.click_start));
        Rows.awaitCount(teachers, 4);
    }

    @Test
    public void aSearchAfterTheListReachedItsEndCanPageAgain() throws Exception {
        Activity main = TestServer.logIn("13800000001", "abc123");
        final RecyclerView teachers = teachers(main);
        // scrolled to the end: the next page is empty, so the list says there is no more
        teachers.scrollToPosition(teachers.getAdapter().getItemCount() - 1);
        TestServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return Rows.saysNoMore(teachers);
            }
        });

        Activity search = Rows.open(main.findViewById(R.id.click_search));
        ((EditText) search.findViewById(R.id.input_search_key)).setText("emm");
        Rows.tap(search.findViewById(R.id.click_search));
        awaitOnly(teachers, "Emma");
        Rows.tap(teachers);
        // searchKey is static and outlives this test, so it is cleared to keep a later test from
        // starting with this search.
        TeacherModeFragment.searchKey = "";
        // The new search must have cleared the no-more state, so paging works again.
        assertFalse(Rows.saysNoMore(teachers));
    }

    /**
     * Waits until the list has exactly one row and that row has the given name.
     */
    static void awaitOnly(final RecyclerView list, final String name) throws Exception {
        TestServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return Rows.count(list) == 1 && Rows.find(list, R.id.item_name, name) != null;
            }
        });
    }

    /** Opens the class-time tab's teacher page and waits for its four teachers. */
    private static RecyclerView teachers(Activity main) throws Exception {
        main.findViewById(R.id.radio_button_3).performClick();
        RecyclerView teachers = Rows.list(Rows.fragment((FragmentActivity) main, TeacherModeFragment.class), R.id.recycler_view);
        Rows.awaitCount(teachers, 4);
        return teachers;
    }

    static String text(android.view.View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
