/*
 * Partner-shop coupon with name, validity text, code, password, amount and rule text, filled from
 * JSON.
 */
package com.example.xunchewei.model;

/**
 * 商家合作优惠券：券码和密码在合作商家使用
 */
public class BusinessCooperationCoupon {

    public String name;
    public String effectiveTime;
    public String couponCode;
    public String couponPassword;
    public double amountMoney;
    public String ruleDescription;
}
