package com.bilibili.socialize.share.core;

// Stand-in for the share SDK's listeners (com.bilibili.socialize.share): a share's start and its
// result code (202: failed).

public class SocializeListeners {

    public interface ShareListener {

        void onStart(SocializeMedia type);

        void onComplete(SocializeMedia type, int code, Throwable error);
    }
}
