package com.talmevan.baselib.bean;

/**
 * 订单列表的一项：字段与订单详情相同
 */
public class OrderListBean extends OrderDetailBean {
}
