/*
 * A lease listing. beginTime and endTime are the only fields with setters, so callers may rewrite
 * the times after parsing.
 */
package com.talmevan.baselib.bean;

/**
 * 出租信息，时间为 yyyy-MM-dd HH:mm:ss
 */
public class GetLeaseMessageBean {
    private int id;
    /**
     * Both id and carportLeaseId are ints here, while MyCarPosBean holds carportLeaseId as a
     * String.
     */
    private int carportLeaseId;
    private int parkId;
    private String carportNumber;
    /**
     * leaseType is an int here but a String in MyCarPosBean, so the two cannot be compared
     * directly.
     */
    private int leaseType;
    /**
     * Prices are kept as strings and must be parsed before any arithmetic.
     */
    private String unitPrice;
    private String totalPrice;
    private String beginTime;
    private String endTime;
    private AdminUserBean adminUser;
    private String mobile;
    private String leaseMobile;
    private String notes;

    public int getId() {
        return id;
    }

    public int getCarportLeaseId() {
        return carportLeaseId;
    }

    public int getParkId() {
        return parkId;
    }

    public String getCarportNumber() {
        return carportNumber;
    }

    public int getLeaseType() {
        return leaseType;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getBeginTime() {
        return beginTime;
    }

    /**
     * Set times should keep the same pattern, because DateUtil.get_time_difference returns 0 for
     * text it cannot parse.
     */
    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public AdminUserBean getAdminUser() {
        return adminUser;
    }

    public String getMobile() {
        return mobile;
    }

    public String getLeaseMobile() {
        return leaseMobile;
    }

    public String getNotes() {
        return notes;
    }
}
