package com.bilibili.socialize.share.core.shareparam;

// Stand-in for the share SDK's web-page share content (com.bilibili.socialize.share).

public class ShareParamWebPage extends BaseShareParam {

    public ShareParamWebPage(String title, String content, String targetUrl) {
        super(title, content, targetUrl);
    }
}
