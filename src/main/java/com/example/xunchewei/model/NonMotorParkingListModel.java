/*
 * Response whose data is a NonMotorParkingListData page.
 */
package com.example.xunchewei.model;

public class NonMotorParkingListModel extends BaseResponse<NonMotorParkingListData> {
}
