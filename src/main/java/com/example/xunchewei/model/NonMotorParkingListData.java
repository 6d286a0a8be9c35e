/*
 * Page object holding the non-motor park list and an accessUrl string.
 */
package com.example.xunchewei.model;

import java.util.List;

public class NonMotorParkingListData {

    public List<NonMotorParking> data;
    public String accessUrl;
}
