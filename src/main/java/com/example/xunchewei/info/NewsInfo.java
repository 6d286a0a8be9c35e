/*
 * Push message detail whose content and time strings are filled only by JSON parsing.
 */
package com.example.xunchewei.info;

/**
 * 推送消息详情，Time 为秒数
 */
public class NewsInfo {

    private String Content;
    private String Time;

    public String getContent() {
        return Content;
    }

    public String getTime() {
        return Time;
    }
}
