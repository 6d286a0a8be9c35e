/*
 * A car park's id and name, nested in other beans.
 */
package com.talmevan.baselib.bean;

/**
 * 停车场
 */
public class ParkingBean {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
