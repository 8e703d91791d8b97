/*
 * Tests the live-class screen, opened from the home list and from the learning centre. The first
 * test takes the row that LessonScreens.rowOf finds for 4 and records its end time, id and course.
 * It opens the lesson and checks the teacher video and the course knowledge, survives a pause and
 * resume, and enters and leaves full screen. It then lets time run past the end plus a minute of
 * grace and checks the closing tip and both reloaded lesson lists. The second test opens the same
 * kind of lesson from the learning centre and waits for the course name.
 */
package com.zalrevo.mr.ui;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.alibaba.fastjson.JSONObject;
import com.zalrevo.mr.R;
import com.zalrevo.mr.TestServer;
import com.zalrevo.mr.base.BaseListAdapter;
import com.zalrevo.mr.http.Bean.MyLessonBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import mrserver.Server;
import mrserver.Store;

import static com.zalrevo.mr.ui.LessonScreens.idleFor;
import static com.zalrevo.mr.ui.LessonScreens.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class WebrtcActivityTest {

    static {
        TestServer.start();
    }

    @Before
    public void reseed() {
        // the live lesson's times are fixed when the lessons are first read: fresh for each test
        Server.reset();
    }

    @Test
    public void liveClassShowsTeacherAndKnowledgeGoesFullScreenAndEndsAfterItsEndTime() throws Exception {
        Activity main = TestServer.logIn("13800000001", "abc123");
        BaseListAdapter<MyLessonBean.ResultBean, ?> home = LessonScreens.homeLessons(main);
        int row = LessonScreens.rowOf(home, 4);
        // end is in seconds: it is later compared with currentTimeMillis / 1000 and multiplied by
        // 1000 for idling.
        final long end = home.mList.get(row).getEnd_time();
        final String lessonId = home.mList.get(row).getLesson_id();
        // The course row is read from the server's store, so the screen's texts are compared with
        // the seed itself.
        JSONObject course = Store.find(Server.store().table("courses"), "course_id", home.mList.get(row).getCourse_id());
        LessonScreens.tap(home, row, R.id.item_click_live);
        final Activity live = TestServer.next();
        assertTrue(live instanceof WebrtcActivity);

        // the teacher's video arrives in the teacher's room; the course's knowledge fills the pane
        final View waiting = live.findViewById(R.id.display_loading_text);
        // Waits until the loading text is hidden and the course name is filled, both at once.
        TestServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !shown(waiting) && course(live).length() > 0;
            }
        });
        // The remote view's ColorDrawable background is what this test reads as the teacher's
        // video being shown.
        assertTrue(live.findViewById(R.id.remote_call).getBackground() instanceof ColorDrawable);
        assertEquals(course.getString("name"), course(live));
        // away and back: the class is joined again and its video shown again
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(live);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(live);
        TestServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return live.findViewById(R.id.remote_call).getBackground() instanceof ColorDrawable;
            }
        });
        // The total is built from the seeded words array's size, so it follows the seed.
        assertEquals("掌握词汇(共" + course.getJSONArray("words").size() + "个)", text(live, R.id.display_word_total));
        assertEquals(course.getString("extra_knowledge"), text(live, R.id.display_extra_knowledge));

        // full screen and back (the Back key returns to portrait, it does not leave the class)
        live.findViewById(R.id.player_button_full_screen).performClick();
        // Called after the click and again after Back, each time applying the orientation the
        // activity requested.
        LessonScreens.rotateAsRequested(live);
        assertFalse(shown(live.findViewById(R.id.display_content)));
        assertTrue(shown(live.findViewById(R.id.display_teacher_info)));
        assertTrue((live.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        // Down and up are both sent. The checks after it show that Back only left full screen: the
        // activity is not finishing.
        live.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        live.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        LessonScreens.rotateAsRequested(live);
        assertFalse(live.isFinishing());
        assertTrue(shown(live.findViewById(R.id.display_content)));
        assertFalse(shown(live.findViewById(R.id.display_teacher_info)));
        assertEquals(0, live.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // the end time passes; the class still runs for its minute of grace, then ends
        TestServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return System.currentTimeMillis() / 1000 > end;
            }
        });
        // Idles for the rest of the minute of grace, less three seconds. For example, with end =
        // 1,000,000 s and a clock of 1,000,000,500 ms, it idles 1,000,060,000 − 1,000,000,500 −
        // 3000 = 56,500 ms, and the tip must still be hidden.
        idleFor(end * 1000 + 60000 - System.currentTimeMillis() - 3000);
        final TextView tips = live.findViewById(R.id.display_tips);
        assertFalse(shown(tips));
        // Then up to sixty one-second steps, stopping once the tip shows; the assertion after the
        // loop fails if it never did.
        for (int i = 0; i < 60 && !shown(tips); i++) {
            idleFor(1000);
        }
        assertEquals("此次直播结束，小朋友的英语又进步了一点哦~", tips.getText().toString());

        // and the home and learning-centre lists are loaded again: the lesson is over
        final BaseListAdapter<MyLessonBean.ResultBean, ?> centre = LessonScreens.learningCentre(main);
        // The lesson must be gone from the home list and must appear in the centre with status 3.
        // While either list is not yet reloaded, the condition stays false.
        TestServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (MyLessonBean.ResultBean lesson : home.mList) {
                    if (lesson.getLesson_id().equals(lessonId)) {
                        return false;
                    }
                }
                for (MyLessonBean.ResultBean lesson : centre.mList) {
                    if (lesson.getLesson_id().equals(lessonId)) {
                        return lesson.getStatus() == 3;
                    }
                }
                return false;
            }
        });
    }

    @Test
    public void liveClassOpensFromTheLearningCentreAfterAskingForTheStream() throws Exception {
        Activity main = TestServer.logIn("13800000001", "abc123");
        BaseListAdapter<MyLessonBean.ResultBean, ?> centre = LessonScreens.learningCentre(main);
        int row = LessonScreens.rowOf(centre, 4);
        // The name is looked up in the store by the row's course id, so it matches the seed.
        final String name = Store.find(Server.store().table("courses"), "course_id", centre.mList.get(row).getCourse_id()).getString("name");
        // Here the tap is on the row's status area, not on a live button as in the first test.
        LessonScreens.tap(centre, row, R.id.item_status_layout);
        final Activity live = TestServer.next();
        assertTrue(live instanceof WebrtcActivity);
        TestServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !shown(live.findViewById(R.id.display_loading_text)) && name.equals(course(live));
            }
        });
    }

    /**
     * The course name is read from the screen's display_name text.
     */
    private static String course(Activity activity) {
        return text(activity, R.id.display_name);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
