/*
 * One top-up record. Field names use underscores to match the JSON keys directly.
 */
package com.talmevan.baselib.bean;

/**
 * 充值记录
 */
public class RechargeDetails {
    private String recharge_type;
    private String money;
    private String create_time;

    public String getRecharge_type() {
        return recharge_type;
    }

    public String getMoney() {
        return money;
    }

    public String getCreate_time() {
        return create_time;
    }
}
