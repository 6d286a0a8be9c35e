/*
 * Implements the share library's image-download hook by signalling the start of a download to the
 * listener, when one is given.
 */
package com.lorsarel.sharecar.helper;

import com.bilibili.socialize.share.download.AbsImageDownloader;
import com.bilibili.socialize.share.download.IImageDownloader;

public class ShareFrescoImageDownloader extends AbsImageDownloader {

    @Override
    protected void downloadDirectly(String url, String savePath, IImageDownloader.OnImageDownloadListener listener) {
       if(listener != null){
           listener.onStart();
        }
    }
}
