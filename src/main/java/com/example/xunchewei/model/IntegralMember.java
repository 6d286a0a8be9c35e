/*
 * One class covers two reply shapes: a single points record (state, type, integral, creattime) or
 * a member summary with a total, lists of records and redeem tiers, and a coupon. Fields missing
 * from a given reply keep their defaults, 0 or null.
 */
package com.example.xunchewei.model;

import java.util.List;

/**
 * 积分：一条积分记录，或会员的积分汇总（总积分、记录、可兑换的积分档、可用的优惠券）
 */
public class IntegralMember {

    /**
     * 0 获得，1 抵扣，2 过期
     */
    public int state;
    /**
     * 获得积分的来源，"4" 为邀请
     */
    public String type;
    public int integral;
    public String creattime;

    public int integral_sum;
    public List<IntegralMember> integralMemberList;
    public List<Integral> integralList;
    public Coupon coupon;

    /**
     * 积分兑换档：用 integral 积分抵 exchangeamount 元
     */
    public static class Integral {
        public int id;
        public int integral;
        public double exchangeamount;
        public boolean isChoice;
    }
}
