/*
 * Colors an activity's status bar from a color resource, but only after
 * setStatusBarTintEnabled(true); before that, or after disabling, setStatusBarTintResource does
 * nothing.
 */
package com.example.xunchewei.uitls;

import android.app.Activity;

/**
 * 透明状态栏下给状态栏着色
 */
public class SystemBarTintManager {

    private final Activity activity;
    private boolean enabled;

    public SystemBarTintManager(Activity activity) {
        this.activity = activity;
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setStatusBarTintResource(int colorRes) {
        if (enabled) {
            activity.getWindow().setStatusBarColor(activity.getResources().getColor(colorRes));
        }
    }
}
