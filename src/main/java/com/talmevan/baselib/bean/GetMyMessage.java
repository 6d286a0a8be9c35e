/*
 * One message for the member, with an int type code and its text content.
 */
package com.talmevan.baselib.bean;

/**
 * 我的消息
 */
public class GetMyMessage {
    private int id;
    private int type;
    private String content;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }
}
