package com.lorsarel.sharecar.bean;

/**
 * 切换到共享订单页的事件（MainActivity 接收）
 */
public class EventSwitchBean {
}
