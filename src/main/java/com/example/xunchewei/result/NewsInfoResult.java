/*
 * Push message reply with private fields and getters only, so only the JSON parser fills it.
 */
package com.example.xunchewei.result;

import com.example.xunchewei.info.NewsInfo;

/**
 * 推送消息详情返回
 */
public class NewsInfoResult {

    private int result;
    private String msg;
    private NewsInfo data;

    public int getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }

    public NewsInfo getData() {
        return data;
    }
}
