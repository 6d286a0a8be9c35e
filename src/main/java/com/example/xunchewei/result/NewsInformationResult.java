/*
 * System message list reply: a result code, a message and an ArrayList of messages. data is null
 * if the reply has no such list, and every field is filled by parsing.
 */
package com.example.xunchewei.result;

import com.example.xunchewei.info.NewsInformationInfo;

import java.util.ArrayList;

public class NewsInformationResult {

    private int result;
    private String msg;
    private ArrayList<NewsInformationInfo> data;

    public int getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }

    public ArrayList<NewsInformationInfo> getData() {
        return data;
    }
}
