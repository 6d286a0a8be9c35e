/*
 * Saved vehicle details, all stored as strings; the full address of the licence photo is accessUrl
 * followed by cardPic.
 */
package com.example.xunchewei.model;

/**
 * 车辆信息，行驶证照片地址为 accessUrl + cardPic
 */
public class CarInfo {

    public String plateNo;
    public String owner;
    public String model;
    public String vin;
    public String engineNo;
    public String drivingAreaName;
    public String drivingArea;
    public String registerDate;
    public String cardPic;
    public String accessUrl;
}
