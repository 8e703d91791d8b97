/*
 * Runs the level test through its screens against the test server and checks what the server keeps
 * per answer and in the result. Before each test, the server state and the fake audio player are
 * reset; after it, leftover screens are closed and the spoken-text property is cleared, so tests
 * share neither screens nor said text. LevelTestScreens helpers move through the pager, while kept
 * and awaitKept read the test_answers table. Pager positions follow the paper: 0 Part 1's start
 * page, 1 q1, 2 q2, 3 a section start, 4 q3, 5 a section start, 6 q4, 7 q5.
 */
package com.zalrevo.mr.ui;

import android.app.Activity;
import android.os.SystemClock;
import android.text.Spanned;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.iflytek.cloud.SpeechRecognizer;
import com.zalrevo.mr.R;
import com.zalrevo.mr.TestServer;
import com.zalrevo.mr.ui.fragment.Test.WordClickableSpan;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.concurrent.Callable;

import mrserver.Server;

import static com.zalrevo.mr.ui.LevelTestScreens.answer;
import static com.zalrevo.mr.ui.LevelTestScreens.awaitPosition;
import static com.zalrevo.mr.ui.LevelTestScreens.main;
import static com.zalrevo.mr.ui.LevelTestScreens.next;
import static com.zalrevo.mr.ui.LevelTestScreens.openTest;
import static com.zalrevo.mr.ui.LevelTestScreens.page;
import static com.zalrevo.mr.ui.LevelTestScreens.played;
import static com.zalrevo.mr.ui.LevelTestScreens.position;
import static com.zalrevo.mr.ui.LevelTestScreens.row;
import static com.zalrevo.mr.ui.LevelTestScreens.say;
import static com.zalrevo.mr.ui.LevelTestScreens.skipIndex;
import static com.zalrevo.mr.ui.LevelTestScreens.tap;
import static com.zalrevo.mr.ui.LevelTestScreens.tapLevelTest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The level test (paper q1..q5: a listening and a word question, a sentence, then a repeat and a
 * spoken answer, 10 points each): starting it, taking it, its result.
 */
@RunWith(RobolectricTestRunner.class)
public class LevelTestTest {

    static {
        // Started once per class load, before any test logs in.
        TestServer.start();
    }

    @Before
    public void setUp() {
        // Clears papers and answers so that each test starts from an unstarted paper, unless it
        // adds one itself.
        Server.reset();
        LevelTestScreens.hostPlaysAudio();
    }

    @After
    public void tearDown() {
        // Finishes and destroys the screens the test opened, so none survive into the next test.
        LevelTestScreens.closeAll();
        System.clearProperty("mr.speech.said");
    }

    @Test
    public void startOpensThePaperAtItsStartOrShowsTheServersRefusal() throws Exception {
        tapLevelTest();
        Activity intro = next();
        assertTrue(intro instanceof TestIntroduceActivity);
        // Meanwhile the paper was finished elsewhere: the server refuses and the screen says why.
        String flag = Server.store().table("test_papers").getJSONObject(0).getString("paper_flag");
        // All five questions are answered behind the app's back, so the start request should be
        // refused.
        answer(flag, "q1", 10, "q2", 10, "q3", 10, "q4", 10, "q5", 10);
        tap(intro.findViewById(R.id.click_start));
        TestServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast().getView() instanceof TextView
                        && "你已经完成了水平测试".equals(((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
            }
        });
        // The refusal leaves the introduction open instead of closing it.
        assertFalse(intro.isFinishing());

        // With the answers gone, the paper is unfinished again, and start must open it at position
        // 0.
        Server.store().table("test_answers").clear();
        tap(intro.findViewById(R.id.click_start));
        TestActivity test = (TestActivity) next();
        assertEquals(0, position(test));
        assertEquals("Part 1", ((TextView) page(test).findViewById(R.id.display_part)).getText().toString());
        assertEquals("Word", ((TextView) page(test).findViewById(R.id.display_type)).getText().toString());
    }

    @Test
    public void takingTheTestKeepsEachAnswersScoreAndResumesAfterExit() throws Exception {
        TestActivity test = openTest();
        View q1 = skipIndex(test);
        tap(row(q1, 1).findViewById(R.id.item_pic));
        tap(q1.findViewById(R.id.click_ok));
        awaitPosition(test, 2);
        View q2 = page(test);
        tap(row(q2, 1).findViewById(R.id.item_button));
        tap(q2.findViewById(R.id.click_ok));
        awaitPosition(test, 3);
        // Waits until q2's score reaches the server before leaving, since resuming depends on it.
        awaitKept("q2");

        // Continue keeps the test; Back asks again, and exit closes it.
        tap(test.findViewById(R.id.click_close));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_continue));
        assertFalse(test.isFinishing());
        test.onBackPressed();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_exit));
        assertTrue(test.isFinishing());

        // Back in: the sentence section's question, the first one unanswered.
        tap(main.findViewById(R.id.click_level_test));
        tap(next().findViewById(R.id.click_start));
        test = (TestActivity) next();
        // Resuming skips past the answered q1 and q2 and past the section start page at 3, landing
        // on q3 at 4.
        assertEquals(4, position(test));
        View q3 = page(test);
        tap(row(q3, 1).findViewById(R.id.item_checkbox));
        tap(row(q3, 2).findViewById(R.id.item_checkbox));
        // both blanks filled: a third word is refused, its box unchecked again
        tap(row(q3, 0).findViewById(R.id.item_checkbox));
        // The refused third word is unchecked asynchronously, so this polls, fetching the row
        // again on each pass.
        TestServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return !((CheckBox) row(q3, 0).findViewById(R.id.item_checkbox)).isChecked();
            }
        });
        TextView sentence = q3.findViewById(R.id.display_content);
        // Two spans mean exactly the two chosen words sit in the sentence's blanks.
        assertEquals(2, ((Spanned) sentence.getText()).getSpans(0, sentence.length(), WordClickableSpan.class).length);
        // "like eat": a tap on the placed "eat" takes it out, and "red" goes in its place
        for (WordClickableSpan placed : ((Spanned) sentence.getText()).getSpans(0, sentence.length(), WordClickableSpan.class)) {
            // The span at position 1 is the second blank, holding "eat"; clicking it takes the
            // word out.
            if (placed.getPosition() == 1) {
                placed.onClick(sentence);
            }
        }
        // Runs the main looper so the removal is applied before "red" is tapped into the freed
        // blank.
        ShadowLooper.idleMainLooper();
        tap(row(q3, 0).findViewById(R.id.item_checkbox));
        tap(q3.findViewById(R.id.click_ok));
        awaitPosition(test, 5);
        // From position 5, skipIndex passes the section start page to q4 at 6.
        View q4 = skipIndex(test);
        say(q4, "Good morning");
        tap(q4.findViewById(R.id.click_ok));
        // q4's OK moves straight to q5 at 7; no start page lies between them.
        awaitPosition(test, 7);
        View q5 = page(test);
        say(q5, "It is blue.");
        tap(q5.findViewById(R.id.click_ok));
        assertTrue(next() instanceof TestCompleteActivity);

        // Waits for the last score, which may arrive after the complete screen opens.
        awaitKept("q5");
        // Right picture and word: full; "like red": full; two words of three read: 7 of 10; one
        // key word of two heard: 5.
        assertEquals("10 10 10 7 5", kept("q1") + " " + kept("q2") + " " + kept("q3") + " " + kept("q4") + " " + kept("q5"));
    }

    @Test
    public void resultShowsTheScoresTheServerComputedFromTheAnswers() throws Exception {
        // Gives s1 a paper with q1 to q4 answered, worth 28 points, so the test opens at q5,
        // position 7.
        LevelTestScreens.paper("tp1-s1", "s1", "q1", 10, "q2", 0, "q3", 10, "q4", 8);

        TestActivity test = openTest();
        assertEquals(7, position(test));
        View q5 = page(test);
        say(q5, "The sky is blue.");
        // Plain performClick without idling; the screen is then destroyed at once, and q5's score
        // must still be saved.
        q5.findViewById(R.id.click_ok).performClick();
        // The system destroys the closed test screen at once; its last score still arrives.
        LevelTestScreens.destroyFinished();
        tap(next().findViewById(R.id.click_next));
        final Activity result = next();
        TestServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // 38 is the sum of q1 10, q2 0, q3 10 and q4 8, plus 10 for q5. Word is q1 plus
                // q2, which gives 10; sentence is q3, 10; speech is q4 8 plus q5 10, which gives
                // 18.
                return text(result, R.id.display_total_score).equals("38分");
            }
        });
        assertEquals("10分", text(result, R.id.display_word_score));
        assertEquals("10分", text(result, R.id.display_sentence_score));
        assertEquals("18分", text(result, R.id.display_speech_score));
        assertEquals("满分(50)", text(result, R.id.display_paper_total_score));
        assertTrue(text(result, R.id.display_evaluate).contains("3级别"));

        // The paper is finished: the Mine tab's button shows its result.
        tap(main.findViewById(R.id.click_level_test));
        final Activity again = next();
        assertTrue(again instanceof TestResultActivity);
        TestServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(again, R.id.display_total_score).equals("38分");
            }
        });
    }

    @Test
    public void aHoldThatTheScreenTakesOverStopsRecording() throws Exception {
        LevelTestScreens.paper("tp1-s1", "s1", "q1", 10, "q2", 10, "q3", 10, "q4", 10);
        TestActivity test = openTest();
        assertEquals(7, position(test));
        View q5 = page(test);
        // a parent view takes the held button's gesture over: a cancel, not an up
        View touch = q5.findViewById(R.id.touch_record);
        long down = SystemClock.uptimeMillis();
        touch.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, 1, 0));
        touch.dispatchTouchEvent(MotionEvent.obtain(down, down + 600, MotionEvent.ACTION_CANCEL, 1, 1, 0));
        ShadowLooper.idleMainLooper();
        assertEquals(View.INVISIBLE, q5.findViewById(R.id.tv_saying).getVisibility());
        assertFalse(SpeechRecognizer.createRecognizer(test, null).isListening());
    }

    @Test
    public void wordQuestionsPlayButtonPlaysTheChosenWordAgain() throws Exception {
        TestActivity test = openTest();
        View q1 = skipIndex(test);
        tap(row(q1, 0).findViewById(R.id.item_pic));
        tap(q1.findViewById(R.id.click_ok));
        awaitPosition(test, 2);
        View q2 = page(test);
        tap(row(q2, 2).findViewById(R.id.item_button));
        // The expected clip is built from a fixed host and the test server's port. replaceAll
        // drops everything up to the last colon, so an address ending in ":8080" gives "8080".
        DataSource bird = DataSource.toDataSource("http://mr-school.oss.learning.example:" + Server.address.replaceAll(".*:", "") + "/test/audio/bird.mp3");
        // The last source played must be the word tapped on q2, row 2.
        assertEquals(bird, played.get(played.size() - 1));
        played.clear();
        // After clearing the list, play must replay the same source, as the first new entry.
        tap(q2.findViewById(R.id.click_play));
        assertEquals(bird, played.get(0));
    }

    @Test
    public void questionLeftForAMinuteScoresZeroAndMovesOn() throws Exception {
        TestActivity test = openTest();
        skipIndex(test);
        // Polls for up to 75 s of wall time. Each pass sleeps 200 ms and runs the main looper, and
        // the loop stops as soon as the pager leaves q1.
        long end = System.currentTimeMillis() + 75000;
        while (position(test) == 1 && System.currentTimeMillis() < end) {
            Thread.sleep(200);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(2, position(test));
        awaitKept("q1");
        // A question left unanswered must be stored with score 0, not left missing.
        assertEquals(Integer.valueOf(0), kept("q1"));
    }

    /** The score the server keeps for the student's answer to the question, or null. */
    private static Integer kept(String xid) {
        // Returns the score of the row matching that xid, or null while no such row exists, which
        // is what awaitKept polls for.
        JSONObject row = mrserver.Store.find(Server.store().table("test_answers"), "xid", xid);
        return row == null ? null : row.getInteger("score");
    }

    private static void awaitKept(final String xid) throws Exception {
        // Answers are posted asynchronously, so checks of a score wait here until the server holds
        // a row for that question.
        TestServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return kept(xid) != null;
            }
        });
    }

    /**
     * Reads a TextView's text as a String, for the score fields of the result screens.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
