package com.zalrevo.mr.ui;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.zalrevo.mr.R;
import com.zalrevo.mr.TestServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Callable;

import mrserver.Server;

import static org.robolectric.Shadows.shadowOf;

/**
 * The level test's screens as a person goes through them: the Mine tab's level-test button, the
 * test's pages and answers. Activities it opens are destroyed once finished, as the system would.
 */
class LevelTestScreens {

    /** The data sources the app asked the media player to play. */
    static final List<DataSource> played = new CopyOnWriteArrayList<>();
    private static final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    /** Lets every clip "play" for a second, and notes what was asked for. */
    static void hostPlaysAudio() {
        played.clear();
        ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
            @Override
            public ShadowMediaPlayer.MediaInfo get(DataSource dataSource) {
                played.add(dataSource);
                return new ShadowMediaPlayer.MediaInfo(1000, 0);
            }
        });
    }

    /** The main screen of the last log-in. */
    static Activity main;

    /** Logs in as s1 and taps the Mine tab's level-test button. */
    static void tapLevelTest() throws Exception {
        main = TestServer.logIn("13800000001", "abc123");
        tap(main.findViewById(R.id.radio_button_5));
        tap(main.findViewById(R.id.click_level_test));
    }

    /** From the Mine tab through the introduction to the test screen. */
    static TestActivity openTest() throws Exception {
        tapLevelTest();
        tap(next().findViewById(R.id.click_start));
        return (TestActivity) next();
    }

    /** A tap, then the main looper runs (ButterKnife takes the next click only after that). */
    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the next activity the app starts and shows it; destroys the ones that finished. */
    static Activity next() throws Exception {
        final Application app = RuntimeEnvironment.getApplication();
        final Intent[] started = new Intent[1];
        TestServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                started[0] = shadowOf(app).getNextStartedActivity();
                // A permission request is answered by the platform, not shown as a screen.
                return started[0] != null && started[0].getComponent() != null;
            }
        });
        destroyFinished();
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                Class.forName(started[0].getComponent().getClassName()).asSubclass(Activity.class), started[0]);
        opened.add(controller);
        return controller.setup().visible().get();
    }

    static void destroyFinished() {
        for (ActivityController<? extends Activity> controller : new ArrayList<>(opened)) {
            if (controller.get().isFinishing()) {
                controller.pause().stop().destroy();
                opened.remove(controller);
            }
        }
    }

    /** Ends every test screen still open (after each test). */
    static void closeAll() {
        for (ActivityController<? extends Activity> controller : opened) {
            controller.get().finish();
        }
        destroyFinished();
    }

    static int position(TestActivity test) {
        return ((ViewPager) test.findViewById(R.id.view_pager)).getCurrentItem();
    }

    /** The view of the page shown, once it is made. */
    static View page(final TestActivity test) throws Exception {
        final ViewPager pager = test.findViewById(R.id.view_pager);
        final FragmentPagerAdapter adapter = (FragmentPagerAdapter) pager.getAdapter();
        TestServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return adapter.getItem(pager.getCurrentItem()).getView() != null;
            }
        });
        return adapter.getItem(pager.getCurrentItem()).getView();
    }

    /** Taps a section's start page and waits for the first question. */
    static View skipIndex(final TestActivity test) throws Exception {
        final int from = position(test);
        tap(page(test).findViewById(R.id.main_content));
        awaitPosition(test, from + 1);
        return page(test);
    }

    static void awaitPosition(final TestActivity test, final int position) throws Exception {
        TestServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return position(test) == position;
            }
        });
    }

    /** The row of the page's list at the position, scrolled to. */
    static View row(View page, final int position) throws Exception {
        final RecyclerView list = page.findViewById(R.id.recycler_view);
        list.scrollToPosition(position);
        TestServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.findViewHolderForAdapterPosition(position) != null;
            }
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Holds the microphone button for 0.6 s while saying the text, and waits for the answer. */
    static void say(View page, String text) throws Exception {
        System.setProperty("mr.speech.said", text);
        View touch = page.findViewById(R.id.touch_record);
        long down = SystemClock.uptimeMillis();
        touch.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, 1, 0));
        Thread.sleep(600);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        touch.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        final View done = page.findViewById(R.id.display_record_done_layout);
        TestServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return done.getVisibility() == View.VISIBLE;
            }
        });
    }

    /** Gives the student a test paper under flag, with answers (xid, score, ...) as answer takes them. */
    static void paper(String flag, String uid, Object... xidScores) {
        JSONObject paper = new JSONObject();
        paper.put("paper_flag", flag);
        paper.put("uid", uid);
        Server.store().table("test_papers").add(paper);
        answer(flag, xidScores);
    }

    /** Puts answers (xid, score, ...) of the paper into the server's state. */
    static void answer(String flag, Object... xidScores) {
        for (int i = 0; i < xidScores.length; i += 2) {
            JSONObject row = new JSONObject();
            row.put("paper_flag", flag);
            row.put("xid", xidScores[i]);
            row.put("score", xidScores[i + 1]);
            Server.store().table("test_answers").add(row);
        }
    }
}
