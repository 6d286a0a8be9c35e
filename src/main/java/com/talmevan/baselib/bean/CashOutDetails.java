/*
 * One withdrawal record. Amount and time stay in the server's string form.
 */
package com.talmevan.baselib.bean;

/**
 * 提现记录
 */
public class CashOutDetails {
    private String cashOutType;
    private String money;
    private String createTime;

    public String getCashOutType() {
        return cashOutType;
    }

    public String getMoney() {
        return money;
    }

    public String getCreateTime() {
        return createTime;
    }
}
