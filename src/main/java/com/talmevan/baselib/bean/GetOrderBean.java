/*
 * The order created by a booking, with its number and the price as a string.
 */
package com.talmevan.baselib.bean;

/**
 * 预定车位生成的订单
 */
public class GetOrderBean {
    private String orderNumber;
    private String price;

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getPrice() {
        return price;
    }
}
