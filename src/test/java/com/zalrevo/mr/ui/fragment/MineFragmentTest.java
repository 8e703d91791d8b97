/*
 * A test of the mine tab. It seeds a school, logs in, opens the fifth tab and waits for the school
 * name and the learned courses. It checks the profile text, the day count on the learning-center
 * tab and the screen a learned course opens. Then it uploads a new avatar: a test image goes to a
 * temp file, the picker finds that file through a system property, and the picker's result is
 * routed back to main. The test then waits for the stored upload and for the avatar view to show
 * the same picture.
 */
package com.zalrevo.mr.ui.fragment;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.zalrevo.mr.R;
import com.zalrevo.mr.TestServer;
import com.zalrevo.mr.ui.CourseInfoActivity;
import com.zalrevo.mr.ui.ListRows;
import com.zalrevo.mr.ui.Rows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;
import java.util.concurrent.Callable;

import mrserver.Server;
import mrserver.Store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    static {
        TestServer.start();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void mineTabShowsTheStudentAndLearnedCoursesAndUploadsANewAvatar() throws Exception {
        // orgs.json is issue 5's table, not on this branch: its school o1 as the owner seeds it
        Server.store().table("orgs").add(JSON.parseObject("{\"org_id\": \"o1\", \"name\": \"阳光英语学校\", \"join_code\": \"K7Q2M9\"}"));
        Activity main = TestServer.logIn("13800000001", "abc123");
        main.findViewById(R.id.radio_button_5).performClick();
        // Idling the main looper runs the work posted by the tab switch before the fragment is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        final View mine = Rows.fragment(main, MineFragment.class).getView();
        final RecyclerView learned = mine.findViewById(R.id.recycler_view);
        // Both loads are awaited together, because either one alone could return while the other
        // is still empty.
        TestServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(mine, R.id.display_org).length() > 0 && learned.getAdapter().getItemCount() > 0;
            }
        });
        assertEquals("Tom (李明)", text(mine, R.id.display_name));
        assertEquals("阳光英语学校", text(mine, R.id.display_org));
        // The day count sits on the learning-center fragment, not on the mine fragment.
        assertEquals("12天", text(Rows.fragment(main, LearningCenterFragment.class).getView(), R.id.display_days));
        assertEquals(3, learned.getAdapter().getItemCount());
        // Row 1 opens course info with series se1 at extra 0 and course c2 at extra 1.
        ListRows.row(learned, 1).performClick();
        Intent course = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CourseInfoActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("se1", JSON.parseObject(course.getStringExtra("0"), String.class));
        assertEquals("c2", JSON.parseObject(course.getStringExtra("1"), String.class));

        // a new avatar: the picker hands back a file, which goes up to the file storage
        File picture = File.createTempFile("avatar", ".png");
        // The same bytes go into the temp file and into both checks below, so the upload and the
        // comparisons use identical data.
        byte[] bytes = Files.readAllBytes(new File(getClass().getResource("/files/courses/c1.png").toURI()).toPath());
        Files.write(picture.toPath(), bytes);
        System.setProperty("imagepicker.path", picture.getPath());
        try {
            mine.findViewById(R.id.display_avatar).performClick();
            // Other for-result intents may be started first, so they are skipped until the image
            // grid's intent is found. If none matches, pick becomes null and the loop throws.
            ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
            while (!new ComponentName(main, ImageGridActivity.class).equals(pick.intent.getComponent())) {
                pick = shadowOf(main).getNextStartedActivityForResult();
            }
            Activity picker = Robolectric.buildActivity(ImageGridActivity.class, pick.intent).setup().get();
            // The picker's result is handed back to main, which starts the upload.
            shadowOf(main).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        } finally {
            System.clearProperty("imagepicker.path");
        }
        TestServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return Store.find(Server.store().table("objects"), "key", "avatar/s1.png") != null;
            }
        });
        // The stored object keeps the file as Base64 text, so it is compared with java.util.Base64
        // of the bytes.
        assertEquals(Base64.getEncoder().encodeToString(bytes),
                Store.find(Server.store().table("objects"), "key", "avatar/s1.png").getString("content"));
        // and the Mine tab shows it, fetched from the file host
        final ImageView avatar = mine.findViewById(R.id.display_avatar);
        // The colour at (32, 32) of the decoded image is compared with the centre pixel of the
        // shown bitmap, so a scaled copy still passes.
        final int colour = BitmapFactory.decodeByteArray(bytes, 0, bytes.length).getPixel(32, 32);
        TestServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Until a BitmapDrawable is set, any other drawable fails the check.
                if (!(avatar.getDrawable() instanceof BitmapDrawable)) {
                    return false;
                }
                Bitmap shown = ((BitmapDrawable) avatar.getDrawable()).getBitmap();
                return shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2) == colour;
            }
        });
    }
}
