/*
 * Drives the self-study screen for course c1 through playing audio, reading aloud with a score,
 * and switching between lines and tabs. The test opens the screen by hand from the intent the
 * prepare screen emits, then works on rows through `line` and `awaitIcon`. These helpers look a
 * view up in the fragment of a given tab and wait for an icon's drawable resource to change. The
 * checks assert that only one line is active at a time: starting another line ends the current
 * reading without a score, while a score that comes in late does not stop the line now playing.
 */
package com.zalrevo.mr.ui;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrevo.mr.R;
import com.zalrevo.mr.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AutonomyPrepareActivityTest {

    static {
        TestServer.start();
    }

    /** The view of a line on a tab (0 words, 1 phrases, 2 sentences); null while the list is being redrawn. */
    private static View line(Activity activity, int tab, int position, int id) {
        // Each call looks the row up again, because held views go stale when the list redraws.
        ViewPager pager = activity.findViewById(R.id.view_pager);
        View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView();
        RecyclerView.ViewHolder row = ((RecyclerView) page.findViewById(R.id.recycler_view))
                .findViewHolderForAdapterPosition(position);
        // The holder is null while the row is not laid out, so callers must allow for null.
        return row == null ? null : row.itemView.findViewById(id);
    }

    private static void awaitIcon(final Activity activity, final int tab, final int position, final int id,
                                  final int drawable) throws Exception {
        TestServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                ImageView icon = (ImageView) line(activity, tab, position, id);
                // Icons are compared by the resource id they were built from, which the
                // Robolectric shadow records.
                return icon != null && shadowOf(icon.getDrawable()).getCreatedFromResId() == drawable;
            }
        });
    }

    @Test
    public void selfStudyPlaysReadsAndScoresOneLineAtATime() throws Exception {
        // the course's material as the server gives it (what the prep screen hands on)
        Activity prepare = PrepSteps.openPrepare(PrepSteps.logIn(), "c1");
        prepare.findViewById(R.id.click_Prepare).performClick();
        final Application app = RuntimeEnvironment.getApplication();
        final Intent[] started = new Intent[1];
        TestServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Robolectric records the started intent but does not launch the activity, so the
                // test takes the intent and builds the activity itself.
                started[0] = shadowOf(app).getNextStartedActivity();
                return started[0] != null;
            }
        });
        // Extra "0" is copied from the recorded intent; extra "1" is set to the course id as a
        // quoted JSON string.
        Intent intent = new Intent(app, AutonomyPrepareActivity.class)
                .putExtra("0", started[0].getStringExtra("0")).putExtra("1", "\"c1\"");
        Activity self = Robolectric.buildActivity(AutonomyPrepareActivity.class, intent).setup().visible().get();

        // play the line's audio: pause while it plays, play again once it ends
        PrepSteps.serveAudio("w-hello");
        line(self, 0, 0, R.id.item_display_play).performClick();
        awaitIcon(self, 0, 0, R.id.item_display_play, R.drawable.pause);
        awaitIcon(self, 0, 0, R.id.item_display_play, R.drawable.play);

        // follow it by reading aloud: tap the mic, say it, tap again; the score shows and is sent
        System.setProperty("mr.speech.said", "hello");
        line(self, 0, 0, R.id.item_click_follow).performClick();
        awaitIcon(self, 0, 0, R.id.item_display_follow, R.drawable.playing);
        line(self, 0, 0, R.id.item_click_follow).performClick();
        TestServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return PrepSteps.keptScore("c1", "hello") != null;
            }
        });
        assertEquals(Integer.valueOf(10), PrepSteps.keptScore("c1", "hello"));
        awaitIcon(self, 0, 0, R.id.item_display_follow, R.drawable.mic);
        assertEquals("10", ((TextView) line(self, 0, 0, R.id.item_score)).getText().toString());

        // one line at a time across the tabs: playing a phrase ends the word's reading, unscored
        line(self, 0, 1, R.id.item_click_follow).performClick();
        awaitIcon(self, 0, 1, R.id.item_display_follow, R.drawable.playing);
        self.findViewById(R.id.radio_button_2).performClick();
        PrepSteps.serveAudio("p-good-morning");
        line(self, 1, 0, R.id.item_display_play).performClick();
        awaitIcon(self, 1, 0, R.id.item_display_play, R.drawable.pause);
        awaitIcon(self, 0, 1, R.id.item_display_follow, R.drawable.mic);
        // The interrupted reading leaves no score for "goodbye".
        assertNull(PrepSteps.keptScore("c1", "goodbye"));

        // a reading's score that comes in after the next line has started playing leaves that line playing
        System.setProperty("mr.speech.said", "good morning");
        line(self, 1, 0, R.id.item_click_follow).performClick();
        awaitIcon(self, 1, 0, R.id.item_display_follow, R.drawable.playing);
        // Held before the follow tap because `line` may return null while that tap redraws the
        // list.
        View nextPlay = line(self, 1, 1, R.id.item_display_play);
        line(self, 1, 0, R.id.item_click_follow).performClick();
        PrepSteps.serveAudio("p-see-you-later");
        nextPlay.performClick();
        TestServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                TextView score = (TextView) line(self, 1, 0, R.id.item_score);
                return score != null && "10".equals(score.getText().toString());
            }
        });
        ImageView play = (ImageView) line(self, 1, 1, R.id.item_display_play);
        assertEquals(R.drawable.pause, shadowOf(play.getDrawable()).getCreatedFromResId());
    }
}
