/*
 * A residential community with its id, name and area name.
 */
package com.talmevan.baselib.bean;

/**
 * 小区
 */
public class GetVillagesBean {
    private int id;
    private String name;
    private String areaName;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAreaName() {
        return areaName;
    }
}
