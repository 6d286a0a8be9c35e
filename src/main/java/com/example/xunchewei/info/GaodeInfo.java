/*
 * Plain holder for a searched place's name and address, set and read through accessors; both stay
 * null until set.
 */
package com.example.xunchewei.info;

/**
 * 搜索到的地点：名称和地址
 */
public class GaodeInfo {

    private String name;
    private String address;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
