package com.zalrevo.mr;

import android.os.Looper;

import java.util.concurrent.Callable;

import mrserver.Server;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the server stand-in once for the test run and points the app's http/URL.java at it.
 * Call start() from a test class's static block, before anything loads URL.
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

    /** Runs the main looper until the condition holds, for up to ten seconds. */
    public static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
