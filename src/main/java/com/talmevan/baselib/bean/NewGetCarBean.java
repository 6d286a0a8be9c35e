/*
 * Car details that read status as a String. GetCarBean reads it as an int.
 */
package com.talmevan.baselib.bean;

/**
 * 车辆详情（status 为字符串）
 */
public class NewGetCarBean extends CarBean {
    private String status;

    public String getStatus() {
        return status;
    }
}
