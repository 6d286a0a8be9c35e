/*
 * Immutable profile-change event; only flag has a getter, so subscribers cannot read text.
 */
package com.example.xunchewei.model;

/**
 * 个人资料修改后的通知：flag 1 昵称，2 手机号，3 车牌，4 头像
 */
public class MessageEvent {

    private final int flag;
    private final String text;

    public MessageEvent(int flag, String text) {
        this.flag = flag;
        this.text = text;
    }

    public int getFlag() {
        return flag;
    }
}
