package com.talmevan.baselib.bean;

/**
 * 账户余额
 */
public class AccountBalanceBean {
    private String money;

    public String getMoney() {
        return money;
    }
}
