/*
 * Reads all three cards of course c2 and checks the result screen: one item of each type, one
 * perfect score and three stars. It then opens the share dialog, taps the WeChat button and
 * expects a toast and a closed dialog. The star value has no getter here, so it is read from the
 * RatingBar's private field by reflection.
 */
package com.zalrevo.mr.ui;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.hedgehog.ratingbar.RatingBar;
import com.yuyakaido.android.cardstackview.CardStackView;
import com.zalrevo.mr.R;
import com.zalrevo.mr.TestServer;
import com.zalrevo.mr.dialog.ShareDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PreviewResultActivityTest {

    static {
        TestServer.start();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void resultShowsCountsPerfectScoresAndStarsAndShares() throws Exception {
        Activity prepare = PrepSteps.openPrepare(PrepSteps.logIn(), "c2");
        prepare.findViewById(R.id.click_Prepare).performClick();
        Activity preview = TestServer.next();
        final CardStackView deck = preview.findViewById(R.id.display_card_stack_view);
        View fab = preview.findViewById(R.id.fab_start);
        // scores 10, 3 and 3: one perfect, (10 + 3 + 3) / 6 = 2 gives three stars
        String[] said = {"mother", "brother", "father"};
        // Each reading waits for the deck to advance before the next; after the third, the result
        // screen starts.
        for (int i = 0; i < said.length; i++) {
            PrepSteps.holdAndSay(fab, said[i]);
            final int next = i + 1;
            TestServer.await(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return deck.getTopIndex() == next;
                }
            });
        }
        Activity result = TestServer.next();
        assertTrue(result instanceof PreviewResultActivity);
        assertEquals("1", text(result, R.id.display_words_count));
        assertEquals("1", text(result, R.id.display_phrases_count));
        assertEquals("1", text(result, R.id.display_sentences_count));
        assertEquals("1", text(result, R.id.display_perfect));
        Field star = RatingBar.class.getDeclaredField("star");
        // setAccessible lets the private field be read; the zero delta demands exactly 3.
        star.setAccessible(true);
        assertEquals(3f, star.getFloat(result.findViewById(R.id.display_rating)), 0f);

        result.findViewById(R.id.click_share).performClick();
        final Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share instanceof ShareDialog);
        // The same wait applies after the dialog shows, before its button is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        share.findViewById(R.id.share_wx).performClick();
        // lets the click listeners take clicks again (they wait for the next turn of the looper)
        shadowOf(Looper.getMainLooper()).idle();
        // through ShareUtils and the WeChat SDK, which finds no WeChat on this device
        assertEquals("您还未安装微信", ShadowToast.getTextOfLatestToast());
        // The dialog closes after the tap even though the share could not go ahead.
        assertFalse(share.isShowing());
    }
}
