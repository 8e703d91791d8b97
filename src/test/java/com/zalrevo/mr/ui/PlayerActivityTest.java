/*
 * Drives PlayerActivity, opened as the replay from a learning-centre lesson row, with the video
 * length set to 90 seconds through a system property. The single test checks the total time, the
 * course name and the sentence count. It then uses LessonScreens.idleFor to advance the clock and
 * watches the elapsed time move, hold while paused, jump after a seek-bar tap, and stop at the
 * end, where the button turns to replay. Full-screen mode is switched on and off by its button,
 * and the panes shown are checked each way. seconds turns the "mm:ss" labels into numbers so time
 * steps compare as integers.
 */
package com.zalrevo.mr.ui;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.zalrevo.mr.R;
import com.zalrevo.mr.TestServer;
import com.zalrevo.mr.base.BaseListAdapter;
import com.zalrevo.mr.http.Bean.MyLessonBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import mrserver.Server;
import mrserver.Store;

import static com.zalrevo.mr.ui.LessonScreens.idleFor;
import static com.zalrevo.mr.ui.LessonScreens.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {

    static {
        TestServer.start();
    }

    @After
    public void defaultLength() {
        // Clears the length after each test, even a failing one, so other tests get the default.
        System.clearProperty("mr.video.duration.seconds");
    }

    @Test
    public void replayPlaysPausesSeeksGoesFullScreenAndOffersReplayAtTheEnd() throws Exception {
        // 90 seconds is what makes the total read "01:30" below.
        System.setProperty("mr.video.duration.seconds", "90");
        Activity main = TestServer.logIn("13800000001", "abc123");
        BaseListAdapter<MyLessonBean.ResultBean, ?> centre = LessonScreens.learningCentre(main);
        int row = LessonScreens.rowOf(centre, 3);
        // Looks up the course in the store by the course_id of the tapped row, to compare against
        // what the screen shows.
        JSONObject course = Store.find(Server.store().table("courses"), "course_id", centre.mList.get(row).getCourse_id());
        LessonScreens.tap(centre, row, R.id.item_status_layout);
        final Activity replay = TestServer.next();
        assertTrue(replay instanceof PlayerActivity);

        // it plays the recording, and the course's knowledge fills the pane
        final TextView played = replay.findViewById(R.id.player_duration);
        TestServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Both labels are filled from loaded data, so waiting for both means the recording
                // and the course have arrived.
                return "01:30".equals(text(replay, R.id.player_total)) && text(replay, R.id.display_name).length() > 0;
            }
        });
        assertFalse(shown(replay.findViewById(R.id.display_loading)));
        assertEquals(course.getString("name"), text(replay, R.id.display_name));
        // The count comes from the course's sentences array: with three entries, the label reads
        // 掌握句型(共3个).
        assertEquals("掌握句型(共" + course.getJSONArray("sentences").size() + "个)", text(replay, R.id.display_sentences_total));
        String at = played.getText().toString();
        idleFor(3000);
        // Idling 3000 ms moves the elapsed time by exactly 3 s, for example from 00:05 (5) to
        // 00:08 (8).
        assertEquals(seconds(at) + 3, seconds(played.getText().toString()));

        // pause holds the picture; play goes on
        ImageView playPause = replay.findViewById(R.id.player_button_play_pause);
        playPause.performClick();
        // getCreatedFromResId tells which drawable resource the button now shows; paused shows
        // btn_plays.
        assertEquals(R.drawable.btn_plays, shadowOf(playPause.getDrawable()).getCreatedFromResId());
        at = played.getText().toString();
        idleFor(5000);
        // Five seconds later the time is unchanged while paused.
        assertEquals(at, played.getText().toString());
        playPause.performClick();
        assertEquals(R.drawable.btn_pause, shadowOf(playPause.getDrawable()).getCreatedFromResId());
        idleFor(1000);
        // Counted from the paused time: one second of play adds exactly 1.
        assertEquals(seconds(at) + 1, seconds(played.getText().toString()));

        // dragging the seek bar moves playback to that share of the video
        SeekBar seekBar = replay.findViewById(R.id.player_seekbar);
        // A down and an up at the same point act as a tap at three quarters of the bar's width.
        drag(seekBar, seekBar.getWidth() * 3 / 4);
        int share = seekBar.getProgress();
        // Only a lower bound is checked, not the exact 75.
        assertTrue(share > 60);
        idleFor(10);
        // The expected time is that share of 90 s, floored by integer division: a share of 71
        // gives 6390 / 100 = 63 s.
        assertEquals(share * 90 / 100, seconds(played.getText().toString()));

        // full screen and back, by its button
        replay.findViewById(R.id.player_button_full_screen).performClick();
        // Applies the orientation the screen requested, before checking which panes show.
        LessonScreens.rotateAsRequested(replay);
        assertFalse(shown(replay.findViewById(R.id.display_content)));
        assertTrue(shown(replay.findViewById(R.id.display_teacher_info)));
        replay.findViewById(R.id.player_button_full_screen).performClick();
        LessonScreens.rotateAsRequested(replay);
        assertTrue(shown(replay.findViewById(R.id.display_content)));
        assertFalse(shown(replay.findViewById(R.id.display_teacher_info)));

        // at the end the controls stay up with the replay button, which plays it again
        idleFor(90000);
        assertEquals("01:30", played.getText().toString());
        assertTrue(shown(replay.findViewById(R.id.player_overlay)));
        assertEquals(R.drawable.btn_replay, shadowOf(playPause.getDrawable()).getCreatedFromResId());
        playPause.performClick();
        idleFor(2000);
        // Replay restarts from zero: 2 s of idling shows 00:02.
        assertEquals("00:02", played.getText().toString());
    }

    private static void drag(View view, float x) {
        long now = SystemClock.uptimeMillis();
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static int seconds(String mmss) {
        // Reads "mm:ss" as minutes and seconds, so "01:30" gives 1 * 60 + 30 = 90; it expects
        // two-digit minutes.
        return Integer.parseInt(mmss.substring(0, 2)) * 60 + Integer.parseInt(mmss.substring(3));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
