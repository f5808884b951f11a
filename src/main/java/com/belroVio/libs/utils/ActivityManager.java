/*
 * Process-wide registry of Activity objects, reached through a lazily created singleton; the stack
 * keeps a strong reference to each added activity until it is removed.
 */
package com.belroVio.libs.utils;

import android.app.Activity;

import java.util.Stack;

/**
 * 打开着的 Activity 栈
 */
public class ActivityManager {
    private static ActivityManager instance;
    private final Stack<Activity> activityStack = new Stack<>();

    public static synchronized ActivityManager getInstance() {
        if (instance == null) {
            instance = new ActivityManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        // Duplicates are allowed, so an activity added twice must be removed twice.
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        // Removes only the first equal entry; removing an absent activity changes nothing.
        activityStack.remove(activity);
    }
}
