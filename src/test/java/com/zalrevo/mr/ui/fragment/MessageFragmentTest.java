/*
 * A test of the messages screen. After the badge shows 4, it opens the screen, finds the notice
 * and reminder tabs by their messageType argument, and waits for 20 and 2 rows. Scrolling to the
 * end of the notices loads the 21st one. Opening the newest unread notice then lowers the badge to
 * 3.
 */
package com.zalrevo.mr.ui.fragment;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.zalrevo.mr.R;
import com.zalrevo.mr.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import static com.zalrevo.mr.ui.fragment.HomeTabs.awaitBadge;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MessageFragmentTest {

    static {
        TestServer.start();
    }

    @Test
    public void messagesPageAndOpeningAnUnreadOneLowersTheBadge() throws Exception {
        Activity main = TestServer.logIn("13800000001", "abc123");
        awaitBadge(main, "4");
        main.findViewById(R.id.click_message).performClick();
        // TestServer.next gives the screen that the tap started.
        Activity messages = TestServer.next();
        RecyclerView notices = list(messages, 0);
        RecyclerView reminders = list(messages, 1);
        awaitRows(notices, 20);
        awaitRows(reminders, 2);

        // Scrolling to the end of the notices loads the last one.
        notices.scrollToPosition(notices.getAdapter().getItemCount() - 1);
        awaitRows(notices, 21);

        // Adapter position 1 holds the newest notice. If it has scrolled out of view its holder is
        // null, so the list is scrolled back and the test waits until that row is laid out.
        RecyclerView.ViewHolder newest = notices.findViewHolderForAdapterPosition(1);
        if (newest == null) {
            notices.scrollToPosition(0);
            TestServer.await(rowShown(notices));
            newest = notices.findViewHolderForAdapterPosition(1);
        }
        assertEquals("第21条通知：本周课程安排已更新。", ((TextView) newest.itemView.findViewById(R.id.item_info)).getText().toString());
        newest.itemView.findViewById(R.id.item_card_view).performClick();
        awaitBadge(main, "3");
    }

    /** The message list of the tab (0 system notices, 1 lesson reminders). */
    private static RecyclerView list(Activity activity, int type) {
        // The messageType argument counts from 1: tab 0 has type 1 and tab 1 has type 2.
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (f instanceof MessageFragment && f.getArguments().getInt("messageType") == type + 1) {
                return f.getView().findViewById(R.id.recycler_view);
            }
        }
        throw new AssertionError("no tab " + type);
    }

    private static void awaitRows(final RecyclerView list, final int rows) throws Exception {
        TestServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Counts through the inner adapter, so the wrapper's header and footer are left
                // out.
                return ((LRecyclerViewAdapter) list.getAdapter()).getInnerAdapter().getItemCount() == rows;
            }
        });
    }

    private static Callable<Boolean> rowShown(final RecyclerView list) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // findViewHolderForAdapterPosition returns non-null only while row 1 is laid out.
                return list.findViewHolderForAdapterPosition(1) != null;
            }
        };
    }
}
