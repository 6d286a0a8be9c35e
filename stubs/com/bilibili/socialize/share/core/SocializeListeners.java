package com.bilibili.socialize.share.core;

// Stand-in for the share SDK's listeners (com.bilibili.socialize.share). Result codes: 200 shared,
// 201 cancelled, 202 failed.

public class SocializeListeners {

    public interface ShareListener {

        void onStart(SocializeMedia type);

        void onComplete(SocializeMedia type, int code, Throwable error);
    }

    public abstract static class ShareListenerAdapter implements ShareListener {

        @Override
        public void onStart(SocializeMedia type) {
        }
    }
}
