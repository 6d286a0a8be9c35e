/*
 * Reply shape that keeps only the result code from the server.
 */
package com.example.xunchewei.model;

/**
 * 清除新优惠券提醒的返回
 */
public class CouponTipsModel {

    public int result;
}
