package com.bilibili.socialize.share.core;

// Stand-in for the share SDK's configuration (com.bilibili.socialize.share): the image downloader
// the app supplies.

import android.content.Context;

import com.bilibili.socialize.share.download.AbsImageDownloader;

public class BiliShareConfiguration {

    private final AbsImageDownloader imageDownloader;

    private BiliShareConfiguration(Builder builder) {
        imageDownloader = builder.imageDownloader;
    }

    public static class Builder {

        private AbsImageDownloader imageDownloader;

        public Builder(Context context) {
        }

        public Builder imageDownloader(AbsImageDownloader imageDownloader) {
            this.imageDownloader = imageDownloader;
            return this;
        }

        public BiliShareConfiguration build() {
            return new BiliShareConfiguration(this);
        }
    }
}
