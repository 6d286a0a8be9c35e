/*
 * Vehicle info response; data is empty when nothing has been saved yet.
 */
package com.example.xunchewei.model;

/**
 * 车辆信息返回，未保存过时 data 为空
 */
public class CarInfoModel {

    public int result;
    public String msg;
    public CarInfo data;
}
