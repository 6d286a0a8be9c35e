package com.bilibili.socialize.share.download;

// Stand-in for the share SDK's image downloader base (com.bilibili.socialize.share): the app says
// how a share image is fetched to a file.

public abstract class AbsImageDownloader implements IImageDownloader {

    protected abstract void downloadDirectly(String url, String savePath, OnImageDownloadListener listener);
}
