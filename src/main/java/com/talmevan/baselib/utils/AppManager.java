/*
 * One process-wide list of open activities, used to finish all of them together.
 */
package com.talmevan.baselib.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 打开的 Activity 列表（同一个 Activity 可登记两次，移除时一并移除）
 */
public class AppManager {

    /**
     * Created eagerly when the class loads.
     */
    private static final AppManager instance = new AppManager();

    private final List<Activity> activities = new ArrayList<>();

    public static AppManager getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        // List.remove removes only the first match, so the loop repeats until it returns false and
        // no entry is left.
        while (activities.remove(activity)) {
        }
    }

    public void finishAllActivity() {
        // The loop iterates over a copy, so the list can change during finish() without a
        // ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        // Entries are cleared even though each activity actually closes later.
        activities.clear();
    }
}
