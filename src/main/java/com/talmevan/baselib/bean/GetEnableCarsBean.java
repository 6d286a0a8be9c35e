/*
 * A car offered for selection. communityId is a String here, unlike the int in CarBean.
 */
package com.talmevan.baselib.bean;

/**
 * 停车场的可用车辆
 */
public class GetEnableCarsBean {
    /**
     * Numeric id, while carNumber holds the plate text.
     */
    private int id;
    private String carNumber;
    private String brand;
    private String color;
    private String communityId;

    public int getId() {
        return id;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public String getBrand() {
        return brand;
    }

    public String getColor() {
        return color;
    }

    public String getCommunityId() {
        return communityId;
    }
}
