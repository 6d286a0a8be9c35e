package com.norbetor.android.utils;

// Stand-in for the indoor map SDK's FMLog (com.norbetor.android.utils): error lines go to logcat.

import android.util.Log;

public class FMLog {

    public static void le(String tag, String msg) {
        Log.e(tag, msg);
    }
}
