package com.zalrevo.mr.utils;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps the activities that BaseActivity creates, in creation order. Nothing removes an activity
 * when it is destroyed, so they are held by weak reference and finished or collected ones are
 * dropped whenever the list is read.
 */
public class MyActivityManager {

    private static MyActivityManager instance;
    private final List<WeakReference<Activity>> activities = new ArrayList<>();

    public static synchronized MyActivityManager getInstance() {
        if (instance == null) {
            instance = new MyActivityManager();
        }
        return instance;
    }

    public synchronized void addActivity(Activity activity) {
        prune();
        activities.add(new WeakReference<>(activity));
    }

    /**
     * The most recently added activity that is still alive, or null when there is none.
     */
    public synchronized Activity currentActivity() {
        prune();
        if (activities.isEmpty()) {
            return null;
        }
        return activities.get(activities.size() - 1).get();
    }

    /**
     * Finishes every live activity except those whose class name is keepClassName.
     */
    public synchronized void finishAllActivity(String keepClassName) {
        prune();
        for (WeakReference<Activity> reference : new ArrayList<>(activities)) {
            Activity activity = reference.get();
            if (activity != null && !activity.getClass().getName().equals(keepClassName)) {
                activity.finish();
            }
        }
        prune();
    }

    private void prune() {
        Iterator<WeakReference<Activity>> iterator = activities.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next().get();
            if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                iterator.remove();
            }
        }
    }
}
