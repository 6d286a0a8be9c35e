/*
 * Car park entry whose coordinates are doubles, unlike the string coordinates in NonMotorParking.
 */
package com.example.xunchewei.model;

/**
 * 机动车停车场
 */
public class MotorParking {

    public String parkingName;
    public String parkingAddress;
    public String parkingImg;
    public String firstHourPrice;
    public String afterHourPrice;
    public double latitude;
    public double longitude;
}
