/*
 * Event object carrying an int type, which is fixed at construction and has no setter.
 */
package com.talmevan.baselib.bean;

/**
 * 选中时间的事件（type 100 刷新订单列表）
 */
public class EventTimeSelectBean {
    private int type;

    public EventTimeSelectBean(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
