/*
 * Log wrappers for debug, info and error levels; each passes the message through String.valueOf,
 * so null prints as "null". isDebugable lets callers skip building debug output unless that tag's
 * level has been enabled.
 */
package com.example.xunchewei.utils;

import android.util.Log;

public class Logger {

    /**
     * 是否输出调试日志：adb shell setprop log.tag.xunchewei DEBUG
     */
    public static boolean isDebugable() {
        return Log.isLoggable("xunchewei", Log.DEBUG);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg, Throwable tr) {
        Log.d(tag, String.valueOf(msg), tr);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
