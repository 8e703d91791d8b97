/*
 * Follows the teacher screens from the home screen: the all-teachers grid, one teacher's details
 * with album and comment preview, then the full comment list. Each screen is opened with
 * Rows.open, and its data is awaited by polling, because counts and texts appear only after the
 * server answers.
 */
package com.zalrevo.mr.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.zalrevo.mr.R;
import com.zalrevo.mr.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TeacherActivityTest {

    static {
        TestServer.start();
    }

    @Test
    public void allTeachersThenOneTeacherWithAlbumCommentsAndPoints() throws Exception {
        Activity main = TestServer.logIn("13800000001", "abc123");
        final Activity teachers = Rows.open(main.findViewById(R.id.click_check_all_teacher));
        final RecyclerView grid = teachers.findViewById(R.id.recycler_view);
        TestServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The grid's full count is awaited before searching it, since Rows.find scans only
                // the rows the adapter already holds.
                return Rows.count(grid) == 4;
            }
        });

        // Finds the cell by the name it shows rather than by position, so the grid's order does
        // not matter.
        final Activity info = Rows.open(Rows.find(grid, R.id.item_name, "Emma"));
        TestServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The three texts are checked in one condition, so the wait lasts until every one
                // of them is filled.
                return text(info, R.id.display_comment_count).equals("(3条)")
                        && text(info, R.id.display_class_point).equals("(剩余5课时)")
                        && text(info, R.id.display_name).equals("Emma");
            }
        });
        assertEquals("女  26岁  4年教龄", text(info, R.id.display_info));
        assertEquals("发音很标准", text(info, R.id.display_comment_content));

        RecyclerView album = info.findViewById(R.id.recycler_view);
        // Album position 1 is a video. Clicking it starts an activity, read back as the next
        // started Intent with the video type and a URL served by the test server.
        Rows.row(album, 1).performClick();
        Intent video = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("video/mp4", video.getType());
        // The port is matched with \d+ because it is not fixed; the data string doubles as the
        // failure message.
        assertTrue(video.getDataString(), video.getDataString().matches("http://mr-school\\.oss\\.learning\\.example:\\d+/teacher/t1/intro\\.mp4"));
        // Position 2 shows a zoom dialog, which is dismissed before the comment screen is opened.
        Rows.row(album, 2).performClick();
        Dialog zoom = ShadowDialog.getLatestDialog();
        assertTrue(zoom.isShowing());
        zoom.dismiss();

        // The full comment list must hold the same three comments counted on the teacher screen.
        final Activity all = Rows.open(info.findViewById(R.id.click_all_comments));
        TestServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return Rows.count((RecyclerView) all.findViewById(R.id.recycler_view)) == 3;
            }
        });
        assertEquals("(3条)", text(all, R.id.display_comment_count));
        assertEquals(3, Rows.count((RecyclerView) all.findViewById(R.id.tags_recycler_view)));
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
