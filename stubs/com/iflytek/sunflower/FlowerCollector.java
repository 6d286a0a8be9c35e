package com.iflytek.sunflower;

// Stand-in for iFlytek's FlowerCollector analytics (com.iflytek.sunflower): collects nothing.

import android.content.Context;

public class FlowerCollector {

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
