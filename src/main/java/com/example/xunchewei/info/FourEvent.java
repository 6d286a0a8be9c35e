/*
 * Event with no data; msg is discarded, so only the event type reaches subscribers.
 */
package com.example.xunchewei.info;

/**
 * EventBus 事件
 */
public class FourEvent {

    public FourEvent(String msg) {
    }
}
