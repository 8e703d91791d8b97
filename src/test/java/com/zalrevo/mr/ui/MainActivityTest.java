/*
 * Robolectric tests of the main screen, run against a test server that the static block starts
 * once per class. The first test logs s1 in and waits for one JoinedOrgDialog prompt. It checks
 * that the prompt's test button opens TestIntroduceActivity, then records a full answered paper,
 * logs in again and checks that no second prompt appears. The second test logs in through the
 * login screen with storage permission denied, feeds a refusal back as the system's permission
 * result, and checks that pausing and resuming the screen starts no new request. The two helpers
 * count started permission-request intents and shown prompts from Robolectric's shared shadow
 * state.
 */
package com.zalrevo.mr.ui;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.zalrevo.mr.R;
import com.zalrevo.mr.TestServer;
import com.zalrevo.mr.dao.DaoUtil;
import com.zalrevo.mr.dialog.JoinedOrgDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import mrserver.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    static {
        // Runs once, when the class loads, so every test in the class shares the same server.
        TestServer.start();
    }

    @Test
    public void entranceTestIsOfferedOnlyUntilItIsTaken() throws Exception {
        // Resets the server before the first login, because the test expects exactly one prompt
        // from that login.
        Server.reset();
        TestServer.logIn("13800000001", "abc123");
        // Blocks in TestServer.await until prompts() reaches 1.
        TestServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return prompts() == 1;
            }
        });
        // Drops the activities queued while logging in, so the next read returns only what the
        // dialog's button starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // The latest dialog is taken to be the prompt that the wait just counted.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_test).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TestIntroduceActivity.class.getName(), started.getComponent().getClassName());

        // Once the student has answered every question of the paper, a new start offers nothing.
        LevelTestScreens.paper("tp-s1", "s1", "q1", 10, "q2", 10, "q3", 10, "q4", 10, "q5", 10);
        // The line above records answers to all five questions, q1 to q5, of paper tp-s1 for s1
        // before this second login.
        final MainActivity main = (MainActivity) TestServer.logIn("13800000001", "abc123");
        final TextView school = main.findViewById(R.id.display_org);
        TestServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // An empty httpCalls list together with a shown school name means the screen's
                // requests have finished, so any prompt they led to would already be counted.
                return school.getText().length() > 0 && main.httpCalls.size() == 0;
            }
        });
        // Still 1: the prompt from the first login, and none from the second.
        assertEquals(1, prompts());
    }

    @Test
    public void aRefusedStoragePermissionIsNotAskedForAgainOnEachReturn() throws Exception {
        // With the login flag off, startApp opens the login screen instead of the main one.
        DaoUtil.setLogin(false);
        Activity login = TestServer.startApp();
        // Denied before login, so the main screen finds the permission missing and asks for it.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ((EditText) login.findViewById(R.id.input_phone)).setText("13800000001");
        ((EditText) login.findViewById(R.id.input_password)).setText("abc123");
        login.findViewById(R.id.click_login).performClick();
        MainActivity main = (MainActivity) TestServer.next();
        // asked once: a second request while the prompt is up would be cut short, read as a refusal
        assertEquals(1, permissionRequests());
        // The toast has not appeared yet, because the request is still pending and not refused.
        assertNotEquals("获取文件权限失败", ShadowToast.getTextOfLatestToast());
        // the student refuses; the system's prompt closes and the main screen comes back
        Intent answer = new Intent();
        answer.putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
        answer.putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{PackageManager.PERMISSION_DENIED});
        // Sends the answer as the result of the "@android:requestPermissions:" activity, which
        // Activity routes to its permission-result callback.
        shadowOf(main).internalCallDispatchActivityResult("@android:requestPermissions:", 16, Activity.RESULT_OK, answer);
        assertEquals("获取文件权限失败", ShadowToast.getTextOfLatestToast());
        // Pausing and resuming stands in for the main screen returning after the system prompt
        // closes.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        // Expects 0 because permissionRequests drains the queue: the first call already consumed
        // the earlier request.
        assertEquals(0, permissionRequests());
    }

    /** How many permission requests the app has started since the last call. */
    private static int permissionRequests() {
        int n = 0;
        Intent started;
        // Reads until the queue is empty, so started activities of any other kind are consumed as
        // well but not counted.
        while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            n += "android.content.pm.action.REQUEST_PERMISSIONS".equals(started.getAction()) ? 1 : 0;
        }
        return n;
    }

    private static int prompts() {
        int n = 0;
        // Counts every dialog Robolectric has recorded as shown that is a JoinedOrgDialog, whether
        // or not it is still open.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof JoinedOrgDialog) {
                n++;
            }
        }
        return n;
    }
}
