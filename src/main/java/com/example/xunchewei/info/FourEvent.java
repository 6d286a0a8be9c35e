package com.example.xunchewei.info;

/**
 * EventBus 事件
 */
public class FourEvent {

    private final String msg;

    public FourEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
