/*
 * Non-motor park entry; every field is a string, coordinates included, so they need parsing before
 * use.
 */
package com.example.xunchewei.model;

/**
 * 非机动车停车场
 */
public class NonMotorParking {

    public String parkingName;
    public String parkingAddress;
    public String parkingImg;
    public String firstHourPrice;
    public String afterHourPrice;
    public String latitude;
    public String longitude;
}
