/*
 * Event with no data; the msg argument is dropped, so only the type matters.
 */
package com.example.xunchewei.info;

/**
 * EventBus 事件
 */
public class ThreeEvent {

    public ThreeEvent(String msg) {
    }
}
