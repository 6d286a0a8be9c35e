/*
 * An order on one parking space, with car, owner and time fields. All fields are strings,
 * including status.
 */
package com.talmevan.baselib.bean;

/**
 * 车位上的订单
 */
public class GetOrderByCarportBean {
    private String carOwnerNumber;
    private String carNumber;
    private String carportNumber;
    private String parkName;
    private String carOwner;
    private String brand;
    private String color;
    private String beginTime;
    private String endTime;
    /**
     * status is a String here, so it is compared as text, not as a number.
     */
    private String status;

    public String getCarOwnerNumber() {
        return carOwnerNumber;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public String getCarportNumber() {
        return carportNumber;
    }

    public String getParkName() {
        return parkName;
    }

    public String getCarOwner() {
        return carOwner;
    }

    public String getBrand() {
        return brand;
    }

    public String getColor() {
        return color;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getStatus() {
        return status;
    }
}
