package com.zalrevo.mr.ui;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.zalrevo.mr.R;
import com.zalrevo.mr.TestServer;
import com.zalrevo.mr.constant.GlobalParam;
import com.zalrevo.mr.utils.ActivityUtils;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.concurrent.Callable;

import mrserver.Server;


/**
 * Steps the prep tests share: open a course's prep screen as the course rows do, hold a button
 * while saying a text, serve a line's reference audio, read the server's kept score.
 */
class PrepSteps {

    /** Logs in s1 (TestServer.startApp allows the app the microphone and storage). */
    static Activity logIn() throws Exception {
        return TestServer.logIn("13800000001", "abc123");
    }

    /** Opens the course's PrepareActivity the way its callers do (extra "0" = course id), loaded. */
    static Activity openPrepare(Activity main, String courseId) throws Exception {
        ActivityUtils.startActivity(main, PrepareActivity.class, courseId);
        final Activity prepare = TestServer.next();
        TestServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((TextView) prepare.findViewById(R.id.display_title)).getText().length() > 0;
            }
        });
        return prepare;
    }

    /** Holds the view down (touch events) for 0.6 s while the person says the text, then releases it. */
    static void holdAndSay(View button, String said) throws Exception {
        System.setProperty("mr.speech.said", said);
        long down = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, 1, 0));
        final long until = System.currentTimeMillis() + 600;
        TestServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return System.currentTimeMillis() > until;
            }
        });
        button.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
    }

    /** Lets the platform player play the line's reference audio (0.3 s), at the address the school stores it. */
    static void serveAudio(String hash) {
        String url = "http://" + GlobalParam.bucket + "." + GlobalParam.endpoint.replaceFirst("http://", "")
                + "/mr/prep_voice/" + hash + ".mp3";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(300, 0));
    }

    /** The score the server keeps for s1's reading of the line, or null. */
    static Integer keptScore(String courseId, String content) {
        for (Object o : Server.store().table("prep_scores")) {
            JSONObject row = (JSONObject) o;
            if ("s1".equals(row.getString("uid")) && courseId.equals(row.getString("course_id"))
                    && content.equals(row.getString("content"))) {
                return row.getInteger("score");
            }
        }
        return null;
    }
}
