package com.example.xunchewei.info;

/**
 * 导航界面关闭时发出的 EventBus 事件
 */
public class NaviFinishedEvent {
}
