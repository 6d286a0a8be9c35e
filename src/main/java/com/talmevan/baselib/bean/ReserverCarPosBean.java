/*
 * A bookable parking space, with its car park nested and its price and times as strings.
 */
package com.talmevan.baselib.bean;

/**
 * 停车场可出租的车位
 */
public class ReserverCarPosBean {
    private int id;
    private ParkingBean park;
    private String carportNumber;
    /**
     * The unit price is a string and must be parsed before a total is computed from it.
     */
    private String unitPrice;
    private String beginTime;
    private String endTime;

    public int getId() {
        return id;
    }

    public ParkingBean getPark() {
        return park;
    }

    public String getCarportNumber() {
        return carportNumber;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
