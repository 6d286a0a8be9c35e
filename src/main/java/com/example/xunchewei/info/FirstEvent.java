/*
 * Event with no data; the constructor ignores msg, so subscribers react to the type alone.
 */
package com.example.xunchewei.info;

/**
 * 个人中心关闭时发出，旧的“我的”界面据此刷新用户信息
 */
public class FirstEvent {

    public FirstEvent(String msg) {
    }
}
