/*
 * Gas station record from JSON. Coordinates and distance are strings that need parsing, while star
 * and the prices are doubles. oil_info holds all grades in one comma-separated string, so
 * splitting "92,95,98" on commas gives three grades.
 */
package com.example.xunchewei.model;

import java.io.Serializable;

/**
 * 加油站
 */
public class GasStation implements Serializable {

    public String id;
    public String stationName;
    public String address;
    public String latitude;
    public String longitude;
    /**
     * 距离（公里）
     */
    public String distance;
    public double star;
    /**
     * 油号及其油价、每升优惠
     */
    public String oilNum;
    public double oilPrice;
    public double discountPrice;
    /**
     * 优惠标签，空则不显示
     */
    public String discount;
    /**
     * 站内油号，逗号分隔，如 "92,95,98"
     */
    public String oil_info;
}
