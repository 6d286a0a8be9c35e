package com.bilibili.socialize.share.download;

// Stand-in for the share SDK's image downloader contract (com.bilibili.socialize.share).

public interface IImageDownloader {

    interface OnImageDownloadListener {

        void onStart();
    }
}
