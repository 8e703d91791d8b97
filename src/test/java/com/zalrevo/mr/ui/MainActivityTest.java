package com.zalrevo.mr.ui;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.zalrevo.mr.R;
import com.zalrevo.mr.TestServer;
import com.zalrevo.mr.dialog.JoinedOrgDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import mrserver.Server;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    static {
        TestServer.start();
    }

    @Test
    public void entranceTestIsOfferedOnlyUntilItIsTaken() throws Exception {
        Server.reset();
        TestServer.logIn("13800000001", "abc123");
        TestServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return prompts() == 1;
            }
        });
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_test).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TestIntroduceActivity.class.getName(), started.getComponent().getClassName());

        // Once the student has answered every question of the paper, a new start offers nothing.
        JSONObject paper = new JSONObject();
        paper.put("paper_flag", "tp-s1");
        paper.put("uid", "s1");
        Server.store().table("test_papers").add(paper);
        LevelTestScreens.answer("tp-s1", "q1", 10, "q2", 10, "q3", 10, "q4", 10, "q5", 10);
        final MainActivity main = (MainActivity) TestServer.logIn("13800000001", "abc123");
        final TextView school = main.findViewById(R.id.display_org);
        TestServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return school.getText().length() > 0 && main.httpCalls.size() == 0;
            }
        });
        assertEquals(1, prompts());
    }

    private static int prompts() {
        int n = 0;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof JoinedOrgDialog) {
                n++;
            }
        }
        return n;
    }
}
