/*
 * A car whose status is an int; NewGetCarBean reads the same field as a String.
 */
package com.talmevan.baselib.bean;

/**
 * 我的车辆
 */
public class GetCarBean extends CarBean {
    private int status;

    public int getStatus() {
        return status;
    }
}
