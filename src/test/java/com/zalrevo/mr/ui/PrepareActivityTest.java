/*
 * Tests PrepareActivity through PrepSteps. The first test checks course c1's title and zero-padded
 * counts, then checks that course c6, with no counts, shows a toast when its prep button is tapped
 * and stays open. The second holds the Server class lock while building the activity, so the
 * loading dialog is still up when the screen is destroyed, and checks that destroying the screen
 * dismisses it.
 */
package com.zalrevo.mr.ui;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.zalrevo.mr.R;
import com.zalrevo.mr.TestServer;
import com.zalrevo.mr.dialog.LoadingDialog;
import com.zalrevo.mr.utils.ActivityUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import mrserver.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
        // Counts are shown with two digits, so 4 words reads "04".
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
        // Only the toast answers the tap; the screen does not close.
        assertFalse(empty.isFinishing());
    }

    @Test
    public void leavingWhileTheCourseLoadsTakesTheLoadingDialogAway() throws Exception {
        // Under Robolectric this only queues the intent; the test builds the activity from it
        // below.
        ActivityUtils.startActivity(PrepSteps.logIn(), PrepareActivity.class, "c1");
        // the server answers nothing until the screen is gone
        synchronized (Server.class) {
            // Everything that needs the unanswered request must happen inside this block, because
            // leaving it lets the server reply.
            ActivityController<PrepareActivity> controller = Robolectric.buildActivity(PrepareActivity.class,
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().visible();
            Dialog loading = ShadowDialog.getLatestDialog();
            assertTrue(loading instanceof LoadingDialog && loading.isShowing());
            // Runs the remaining lifecycle in order; the dialog must be gone once destroy returns.
            controller.pause().stop().destroy();
            assertFalse(loading.isShowing());
        }
    }
}
