package com.zalrevo.mr.ui;

import android.app.Activity;
import android.widget.TextView;

import com.zalrevo.mr.R;
import com.zalrevo.mr.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class PrepareActivityTest {

    static {
        TestServer.start();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void prepareShowsTheCourseSummaryOrSaysThereIsNoMaterial() throws Exception {
        Activity main = PrepSteps.logIn();
        Activity prepare = PrepSteps.openPrepare(main, "c1");
        assertEquals("Greetings", text(prepare, R.id.display_title));
        assertEquals("04", text(prepare, R.id.display_words_count));
        assertEquals("02", text(prepare, R.id.display_phrases_count));
        assertEquals("02", text(prepare, R.id.display_sentences_count));

        Activity empty = PrepSteps.openPrepare(main, "c6");
        assertEquals("Shopping", text(empty, R.id.display_title));
        assertEquals("00", text(empty, R.id.display_words_count));
        empty.findViewById(R.id.click_Prepare).performClick();
        TestServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "抱歉，暂时还有没有预习资料".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertFalse(empty.isFinishing());
    }
}
