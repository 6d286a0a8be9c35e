/*
 * System message with id, content and time; the fields are private with getters only, so only JSON
 * parsing fills them.
 */
package com.example.xunchewei.info;

/**
 * 系统消息，Time 为秒数
 */
public class NewsInformationInfo {

    private String Id;
    private String Content;
    private String Time;

    public String getId() {
        return Id;
    }

    public String getContent() {
        return Content;
    }

    public String getTime() {
        return Time;
    }
}
