/*
 * Error logging through Log.e; String.valueOf turns a null message into "null", and the
 * one-argument form uses the fixed tag.
 */
package com.example.xunchewei.utils;

import android.util.Log;

public class LogUtil {

    private static final String TAG = "xunchewei";

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        e(TAG, msg);
    }
}
