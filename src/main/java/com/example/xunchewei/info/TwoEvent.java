/*
 * Event with no data; msg is never stored, so subscribers act on the type only.
 */
package com.example.xunchewei.info;

/**
 * 语音提示开关改变后发出，地图界面据此重新读取 USER_LOGIN_IS_OPEN
 */
public class TwoEvent {

    public TwoEvent(String msg) {
    }
}
