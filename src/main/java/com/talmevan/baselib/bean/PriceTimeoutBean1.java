/*
 * Describes one timeout option with display text, a default marker, a setting id and a validity
 * flag. All are plain fields with direct accessors and no checks.
 */
package com.talmevan.baselib.bean;

public class PriceTimeoutBean1 {
    /**
     * timeAndPrice : 3小时:0.01元
     * defaultPay : 0
     * timeOutSettingId : 6
     */

    private String timeAndPrice;
    private int defaultPay;
    private int timeOutSettingId;
    /**
     * isValid does not appear in the sample comment, and like the other ints it reads 0 until set.
     */
    private int isValid;
    public String getTimeAndPrice() {
        return timeAndPrice;
    }

    public void setTimeAndPrice(String timeAndPrice) {
        this.timeAndPrice = timeAndPrice;
    }

    public int getDefaultPay() {
        return defaultPay;
    }

    public void setDefaultPay(int defaultPay) {
        this.defaultPay = defaultPay;
    }

    public int getTimeOutSettingId() {
        return timeOutSettingId;
    }

    public void setTimeOutSettingId(int timeOutSettingId) {
        this.timeOutSettingId = timeOutSettingId;
    }

    public int getIsValid() {
        return isValid;
    }

    public void setIsValid(int isValid) {
        this.isValid = isValid;
    }
}
