package com.zalrevo.mr.ui;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.content.ContextCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.zalrevo.mr.R;
import com.zalrevo.mr.TestServer;
import com.zalrevo.mr.base.BaseListAdapter;
import com.zalrevo.mr.http.Bean.MyLessonBean;
import com.zalrevo.mr.ui.fragment.CalendarModeFragment;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import mrserver.Server;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test help for the list screens of issue 6: binds a list's row as the screen would show it, finds a
 * row by its text, finds a page fragment, and pulls a list down to refresh it.
 */
public class Rows {

    @SuppressWarnings("unchecked")
    public static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = inner(list);
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** Whether the list's footer says every row has been shown. */
    public static boolean saysNoMore(RecyclerView list) {
        ArrayList<View> found = new ArrayList<>();
        list.findViewsWithText(found, "已经全部为你呈现了", View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    public static int count(RecyclerView list) {
        return inner(list).getItemCount();
    }

    /** How many rows of the server's table have that value in that field (as text): counts that follow the shared seed. */
    public static int inTable(String table, String field, String value) {
        int n = 0;
        for (Object row : Server.store().table(table)) {
            n += value.equals(((JSONObject) row).getString(field)) ? 1 : 0;
        }
        return n;
    }

    /** The row of a lesson list that shows the lesson of that id, bound; null when there is none. */
    @SuppressWarnings("unchecked")
    public static View lesson(RecyclerView list, String id) {
        List<MyLessonBean.ResultBean> lessons = ((BaseListAdapter<MyLessonBean.ResultBean, ?>) inner(list)).mList;
        for (int i = 0; i < lessons.size(); i++) {
            if (id.equals(lessons.get(i).getLesson_id())) {
                return row(list, i);
            }
        }
        return null;
    }

    /** The row whose TextView textId reads text, bound; null when there is none. */
    public static View find(RecyclerView list, int textId, String text) {
        for (int i = 0; i < count(list); i++) {
            View row = row(list, i);
            if (text.equals(((TextView) row.findViewById(textId)).getText().toString())) {
                return row;
            }
        }
        return null;
    }

    public static <T extends Fragment> T fragment(Activity activity, Class<T> cls) {
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** Opens the class-time tab of the main screen and waits for its calendar: the dates and the student's lessons. */
    public static CalendarModeFragment calendar(Activity main) throws Exception {
        main.findViewById(R.id.radio_button_3).performClick();
        final CalendarModeFragment calendar = fragment((FragmentActivity) main, CalendarModeFragment.class);
        TestServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return count(list(calendar, R.id.title_list)) == 7 && count(list(calendar, R.id.time_table_list)) > 0;
            }
        });
        return calendar;
    }

    /** Taps the calendar's date at index day and waits for that day's slot at time (HH:mm). */
    public static View slot(final CalendarModeFragment calendar, int day, final String time) throws Exception {
        tap(row(list(calendar, R.id.title_list), day));
        TestServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return find(list(calendar, R.id.time_list), R.id.item_display_time, time) != null;
            }
        });
        return find(list(calendar, R.id.time_list), R.id.item_display_time, time);
    }

    /** Whether a slot of the grid shows in the colour of the given colour resource. */
    public static boolean slotColour(View slot, int colour) {
        return ((TextView) slot.findViewById(R.id.item_display_time)).getCurrentTextColor() == ContextCompat.getColor(slot.getContext(), colour);
    }

    public static RecyclerView list(Fragment fragment, int id) {
        return (RecyclerView) fragment.getView().findViewById(id);
    }

    /** Taps a view that opens a screen and returns that screen once shown, passing over the platform's own requests (such as asking for a permission) made before. */
    public static Activity open(View view) throws Exception {
        while (shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // a start made before the tap
        }
        tap(view);
        Activity screen = TestServer.next();
        // Lays the new screen out before it is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /**
     * Taps a view once the screen has settled after the last tap, as a person's next tap comes later:
     * the answers to the requests already sent are shown (e.g. the first date's slots do not come in
     * after the slots of the date tapped).
     */
    public static void tap(View view) throws Exception {
        TestServer.settle();
        view.performClick();
    }

    /** The dialog just shown, once it is laid out on the screen (a person taps it only then). */
    public static Dialog dialog() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    public static void awaitCount(final RecyclerView list, final int n) throws Exception {
        TestServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return count(list) == n;
            }
        });
    }

    /** Pulls the list down from its top and lets go, as a finger would. */
    public static void pull(RecyclerView list) {
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        for (int y = 50; y <= 1000; y += 50) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 1000, 0));
    }

    private static RecyclerView.Adapter inner(RecyclerView list) {
        RecyclerView.Adapter adapter = list.getAdapter();
        return adapter instanceof LRecyclerViewAdapter ? ((LRecyclerViewAdapter) adapter).getInnerAdapter() : adapter;
    }
}
