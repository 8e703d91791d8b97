package com.zalrevo.mr;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.zalrevo.mr.dao.DaoUtil;
import com.zalrevo.mr.http.HttpUtils;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;

import butterknife.internal.DebouncingOnClickListener;
import mrserver.Server;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the server stand-in once for the test run (fresh seed data for each test class) and points
 * the app's http/URL.java at it; call start() from a test class's static block, before anything
 * loads URL. Also runs the app as a person would: from its launcher, screen after screen.
 */
public class TestServer {

    public static void start() {
        try {
            System.setProperty("mr.host", Server.start(0));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        Server.reset();
    }

    /** Runs the main looper, its clock going with the real one, until the condition holds (thirty seconds at most). */
    public static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    /**
     * Runs the main looper until no request of the app waits for its answer, and none that an
     * answer leads to: the screen has settled, as it has when a person taps next.
     */
    public static void settle() throws Exception {
        Field client = HttpUtils.class.getDeclaredField("client");
        client.setAccessible(true);
        final Dispatcher calls = ((OkHttpClient) client.get(null)).dispatcher();
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                if (calls.runningCallsCount() + calls.queuedCallsCount() > 0) {
                    return false;
                }
                shadowOf(Looper.getMainLooper()).idle();
                return calls.runningCallsCount() + calls.queuedCallsCount() == 0;
            }
        });
    }

    /** Waits for the next activity the app starts, and creates and shows it. */
    public static Activity next() throws Exception {
        final Application app = RuntimeEnvironment.getApplication();
        final Intent[] started = new Intent[1];
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                started[0] = shadowOf(app).getNextStartedActivity();
                // a permission request names no component: not a screen of the app
                return started[0] != null && started[0].getComponent() != null;
            }
        });
        return Robolectric.buildActivity(Class.forName(started[0].getComponent().getClassName())
                .asSubclass(Activity.class), started[0]).setup().visible().get();
    }

    /** Starts the app from its launcher (the splash) and returns the screen after the splash. */
    public static Activity startApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the person allows what the app asks for; a tap that an earlier test left ButterKnife
        // waiting on (its re-enabling post went with that test's looper) no longer blocks clicks
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO);
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // a new run of the app has a new event bus: the screens of earlier tests, never destroyed,
        // stay subscribed to the old one
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // a screen the session before asked for (e.g. its student's profile form) is not the one after the splash
        shadowOf(app).clearNextStartedActivities();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup();
        return next();
    }

    /**
     * Starts the app with no saved login and logs in on the login screen; returns the main screen
     * once it has settled (its prompts, such as the entrance test's, already shown).
     */
    public static Activity logIn(String phone, String password) throws Exception {
        DaoUtil.setLogin(false);
        Activity login = startApp();
        ((EditText) login.findViewById(R.id.input_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.input_password)).setText(password);
        login.findViewById(R.id.click_login).performClick();
        Activity main = next();
        settle();
        return main;
    }
}
