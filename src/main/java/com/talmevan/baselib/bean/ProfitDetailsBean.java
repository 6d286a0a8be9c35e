/*
 * One earning entry, linked to its order by the int orderId.
 */
package com.talmevan.baselib.bean;

/**
 * 收益明细
 */
public class ProfitDetailsBean {
    private int orderId;
    private String money;
    private String createTime;

    public int getOrderId() {
        return orderId;
    }

    public String getMoney() {
        return money;
    }

    public String getCreateTime() {
        return createTime;
    }
}
