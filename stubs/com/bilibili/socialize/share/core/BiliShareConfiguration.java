package com.bilibili.socialize.share.core;

// Stand-in for the share SDK's configuration (com.bilibili.socialize.share): takes the image
// downloader the app supplies; with no platform to share to, no image is ever fetched.

import android.content.Context;

import com.bilibili.socialize.share.download.AbsImageDownloader;

public class BiliShareConfiguration {

    public static class Builder {

        public Builder(Context context) {
        }

        public Builder imageDownloader(AbsImageDownloader imageDownloader) {
            return this;
        }

        public BiliShareConfiguration build() {
            return new BiliShareConfiguration();
        }
    }
}
