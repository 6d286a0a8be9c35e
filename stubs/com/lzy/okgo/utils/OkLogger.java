package com.lzy.okgo.utils;

// Stand-in for OkGo 3's OkLogger (com.lzy.okgo.utils): its log line.

import android.util.Log;

public class OkLogger {

    public static void e(String msg) {
        Log.e("OkGo", String.valueOf(msg));
    }
}
