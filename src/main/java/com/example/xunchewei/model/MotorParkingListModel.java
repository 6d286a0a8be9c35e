package com.example.xunchewei.model;

import java.util.List;

/**
 * Response whose data is a page holding the car park list and an accessUrl string.
 */
public class MotorParkingListModel extends BaseResponse<MotorParkingListModel.Page> {

    public static class Page {
        public List<MotorParking> data;
        public String accessUrl;
    }
}
