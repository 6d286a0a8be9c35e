package com.bilibili.socialize.share.core.shareparam;

// Stand-in for the share SDK's share content (com.bilibili.socialize.share): title, text and link.

public abstract class BaseShareParam {

    private final String title;
    private String content;
    private final String targetUrl;

    protected BaseShareParam(String title, String content, String targetUrl) {
        this.title = title;
        this.content = content;
        this.targetUrl = targetUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTargetUrl() {
        return targetUrl;
    }
}
