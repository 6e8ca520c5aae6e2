/*
 * Keeps one process-wide stack of activities that callers push and pop through addActivity and
 * removeActivity. It can finish all activities of one class, finish all but one class, or look up
 * the newest live instance. Classes are matched by exact runtime class, so a subclass never counts
 * as a match.
 */
package com.ralneno.rentinga.ui;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * The stack of live activities (every activity but MainTabActivity; see MyApplication).
 */
public class AppManager {
    /**
     * Created eagerly, so every caller of getInstance shares this one stack.
     */
    private static final AppManager INSTANCE = new AppManager();
    private final Stack<Activity> activityStack = new Stack<>();

    public static AppManager getInstance() {
        return INSTANCE;
    }

    /**
     * Returns the live stack, not a copy, so callers' changes affect the tracked set.
     */
    public Stack<Activity> getActivityStack() {
        return activityStack;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * Finishes every tracked instance of cls.
     */
    public void finishActivity(Class<?> cls) {
        // Iterates over a snapshot because the loop removes from activityStack, which would
        // otherwise break the iteration.
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (activity.getClass().equals(cls)) {
                activityStack.remove(activity);
                activity.finish();
            }
        }
    }

    /**
     * Finishes every tracked activity that is not an instance of cls.
     */
    public void finishOthersActivity(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (!activity.getClass().equals(cls)) {
                activityStack.remove(activity);
                activity.finish();
            }
        }
    }

    /**
     * The most recent live instance of cls, or null.
     */
    public Activity getActivity(Class<?> cls) {
        // Walks from the top down, so the most recently added match wins; finishing instances are
        // skipped.
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            Activity activity = activityStack.get(i);
            if (activity.getClass().equals(cls) && !activity.isFinishing()) {
                return activity;
            }
        }
        return null;
    }
}
