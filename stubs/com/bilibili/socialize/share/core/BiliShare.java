package com.bilibili.socialize.share.core;

// Stand-in for the share SDK's entry point (com.bilibili.socialize.share): no share platform is
// reachable here, so every share is reported, on the main looper, as started and then failed
// (code 202); nothing is sent anywhere.

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.bilibili.socialize.share.core.shareparam.BaseShareParam;

public class BiliShare {

    private static final int ST_CODE_SHARE_ERROR = 202;

    public static void init(BiliShareConfiguration config) {
    }

    public static void share(Activity activity, SocializeMedia type, BaseShareParam param,
                             SocializeListeners.ShareListener listener) {
        Log.i("BiliShare", type + ": " + param.getTitle() + " " + param.getContent() + " " + param.getTargetUrl());
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onStart(type);
            listener.onComplete(type, ST_CODE_SHARE_ERROR, new UnsupportedOperationException("分享平台未接入: " + type));
        });
    }
}
