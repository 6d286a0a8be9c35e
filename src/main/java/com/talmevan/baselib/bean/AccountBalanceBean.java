package com.talmevan.baselib.bean;

/**
 * 账户余额
 */
public class AccountBalanceBean {
    private String money;
    /** "0" while a complaint about the member stands that they have not asked to unlock. */
    private String xyf;

    public String getMoney() {
        return money;
    }

    public String getXyf() {
        return xyf;
    }
}
