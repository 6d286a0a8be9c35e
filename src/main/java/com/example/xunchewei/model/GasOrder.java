/*
 * Fuel or car-care order record, Serializable so an Intent can carry it. totalMoney,
 * discountMoney, payMoney, price, exchangeamount and the point counts are separate values parsed
 * from JSON. Nothing in the class works one of them out from the others.
 */
package com.example.xunchewei.model;

import java.io.Serializable;

/**
 * 加油或汽车美容订单
 */
public class GasOrder implements Serializable {

    public String orderNo;
    /**
     * 1 加油，2 汽车美容
     */
    public int type;
    public String orderType;
    public int memberId;
    public String memberName;
    public String headImg;
    public int relaId;
    public String stationName;
    public String beautyName;
    public String oilType;
    public String oilGun;
    public double gasOilNum;
    public double totalMoney;
    public double discountMoney;
    public double payMoney;
    /**
     * 优惠券抵扣的金额
     */
    public double price;
    /**
     * 抵扣用的积分和抵扣的金额
     */
    public int payintegral;
    public double exchangeamount;
    /**
     * 赠送的积分
     */
    public int giveintegral;
    public String create_time;
}
