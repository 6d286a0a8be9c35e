/*
 * Coupon filled from JSON and Serializable, so an Intent or Bundle can carry it. usageprice is the
 * spending threshold at which the coupon applies, and typeid selects the business it is valid for.
 */
package com.example.xunchewei.model;

import java.io.Serializable;

/**
 * 优惠券
 */
public class Coupon implements Serializable {

    public int id;
    public String name;
    /**
     * 面额
     */
    public double price;
    /**
     * 满多少元可用
     */
    public double usageprice;
    /**
     * 适用的业务名称
     */
    public String dictname;
    public String starttime;
    public String endtime;
    /**
     * 适用的业务：112 加油，113 洗车，114 保养
     */
    public int typeid;
}
