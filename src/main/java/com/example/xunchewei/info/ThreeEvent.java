package com.example.xunchewei.info;

/**
 * EventBus 事件
 */
public class ThreeEvent {

    private final String msg;

    public ThreeEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
