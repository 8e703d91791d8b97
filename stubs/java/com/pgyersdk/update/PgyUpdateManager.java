package com.pgyersdk.update;

import android.app.Activity;

/**
 * Stand-in for the app-distribution SDK's update checker. There is no distribution service here,
 * so a check finds no newer build and nothing is shown; whether an update would be forced is
 * kept as the app set it.
 */
public class PgyUpdateManager {

    private static boolean isForced;

    private PgyUpdateManager() {
    }

    public static void setIsForced(boolean forced) {
        isForced = forced;
    }

    /**
     * Checks for a newer build of the app. None is ever found, so the activity is left as it is.
     */
    public static void register(Activity activity) {
    }
}
