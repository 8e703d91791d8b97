/*
 * Tests the read-aloud deck of PreviewActivity and its card adapter. The first test opens course
 * c2's preview and plays a card's reference audio until its icon turns back to play. It then holds
 * the start button while PrepSteps sets what is said. The full word scores 10 and moves the deck
 * on, a missing word scores lower and shows that word in red, and saying nothing shows an error
 * toast and leaves the card. The second test calls TouristSpotCardAdapter directly and passes one
 * view from card to card, checking that a score lands on the view that now shows the card. The
 * helpers read drawable resources, span colours and the deck's top index.
 */
package com.zalrevo.mr.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.elsavan.XFSpeechEvaluatorHelper;
import com.yuyakaido.android.cardstackview.CardStackView;
import com.zalrevo.mr.R;
import com.zalrevo.mr.TestServer;
import com.zalrevo.mr.dialog.ScoreDialog;
import com.zalrevo.mr.http.Bean.PrepBean;
import com.zalrevo.mr.ui.views.adapter.TouristSpotCardAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PreviewActivityTest {

    static {
        TestServer.start();
    }

    private static int icon(ImageView view) {
        // Returns the resource id the view's drawable was created from, so icons compare as
        // R.drawable values.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static int colourAt(CharSequence text, String word) {
        int at = text.toString().indexOf(word);
        // Reads the first ForegroundColorSpan covering the word's first character, at its first
        // occurrence; the text must be Spanned.
        return ((Spanned) text).getSpans(at, at + 1, ForegroundColorSpan.class)[0].getForegroundColor();
    }

    private static void awaitTop(final CardStackView deck, final int index) throws Exception {
        TestServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Polled by TestServer.await until the deck's top card is at the given index.
                return deck.getTopIndex() == index;
            }
        });
    }

    @Test
    public void readAloudScoresWhatWasSaidAndMovesOn() throws Exception {
        Activity prepare = PrepSteps.openPrepare(PrepSteps.logIn(), "c2");
        prepare.findViewById(R.id.click_Prepare).performClick();
        Activity preview = TestServer.next();
        final CardStackView deck = preview.findViewById(R.id.display_card_stack_view);
        View fab = preview.findViewById(R.id.fab_start);

        // the card's reference audio
        PrepSteps.serveAudio("w-mother");
        final ImageView replay = deck.getTopView().findViewById(R.id.replay);
        replay.performClick();
        TestServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The pause icon shows while the audio plays.
                return icon(replay) == R.drawable.pause;
            }
        });
        TestServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The icon goes back to play once the 0.3 s audio ends.
                return icon(replay) == R.drawable.play;
            }
        });

        // every word said: full marks, the deck moves on, the server keeps the score (the main
        // screen's entrance-test offer may be the latest dialog until the score dialog shows)
        PrepSteps.holdAndSay(fab, "mother");
        TestServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowDialog.getLatestDialog() instanceof ScoreDialog && ShadowDialog.getLatestDialog().isShowing();
            }
        });
        // The dialog shows the score with its unit: 10分.
        assertEquals("10分", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.display_score)).getText().toString());
        awaitTop(deck, 1);
        // The server kept the same 10 against the card's content.
        assertEquals(Integer.valueOf(10), PrepSteps.keptScore("c2", "mother"));

        // a word left out: a lower score, that word in red
        TextView content = deck.getTopView().findViewById(R.id.tv_content);
        TextView score = deck.getTopView().findViewById(R.id.master_score);
        PrepSteps.holdAndSay(fab, "my brother");
        awaitTop(deck, 2);
        assertEquals("7", score.getText().toString());
        assertEquals("my little brother", content.getText().toString());
        // The word left out is marked #fd7a7a and a word that was said is marked #6ad3d6.
        assertEquals(Color.parseColor("#fd7a7a"), colourAt(content.getText(), "little"));
        assertEquals(Color.parseColor("#6ad3d6"), colourAt(content.getText(), "brother"));
        assertEquals(Integer.valueOf(7), PrepSteps.keptScore("c2", "my little brother"));

        // nothing said: the SDK's error is told, no score, the card stays
        Dialog last = ShadowDialog.getLatestDialog();
        PrepSteps.holdAndSay(fab, "");
        TestServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "识别错误，请重新读".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertSame(last, ShadowDialog.getLatestDialog());
        assertEquals(2, deck.getTopIndex());
        // The third card's line has no kept score.
        assertNull(PrepSteps.keptScore("c2", "This is my father."));
    }

    @Test
    public void aCardReadAfterItsViewWentToAnotherCardScoresTheViewShowingIt() throws Exception {
        // a deck hands a card's view on to a later card and gives the card a new view when it comes back
        Context context = RuntimeEnvironment.getApplication();
        TouristSpotCardAdapter adapter = new TouristSpotCardAdapter(context, XFSpeechEvaluatorHelper.getInstance(context), 2);
        adapter.add(card("mother"));
        adapter.add(card("father"));
        FrameLayout deck = new FrameLayout(context);
        // Card 1 is handed card 0's view, the way a deck reuses views, and card 0 then gets a
        // fresh view.
        View first = adapter.getView(0, null, deck);
        adapter.getView(1, first, deck);
        View back = adapter.getView(0, null, deck);
        System.setProperty("mr.speech.said", "mother");
        // Starts reading card 0 and advances the looper 600 ms, as long as holdAndSay holds; stop
        // ends the reading and idle lets the result post.
        adapter.follow(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        adapter.stop(0);
        shadowOf(Looper.getMainLooper()).idle();
        // The score lands on the view now showing card 0, not on the view it had first.
        assertEquals("10", ((TextView) back.findViewById(R.id.master_score)).getText().toString());
        assertEquals("father", ((TextView) first.findViewById(R.id.tv_content)).getText().toString());
        // The view handed to card 1 keeps card 1's text and its 无 score.
        assertEquals("无", ((TextView) first.findViewById(R.id.master_score)).getText().toString());
    }

    private static PrepBean.ResultBean.ContentBean card(String word) {
        PrepBean.ResultBean.ContentBean card = new PrepBean.ResultBean.ContentBean();
        card.setContent(word);
        card.setType("word");
        // The hash follows the "w-" + word form, the same form as the "w-mother" audio served in
        // the other test.
        card.setHash("w-" + word);
        return card;
    }
}
