/*
 * A car park near a coordinate. All numeric-looking values are strings.
 */
package com.talmevan.baselib.bean;

/**
 * 坐标点所在的停车场
 */
public class GetServerCenterBean {
    private int id;
    private String name;
    private String address;
    /**
     * Latitude and longitude arrive as strings and must be parsed before any map or distance use.
     */
    private String latitude;
    private String longitude;
    private String mapId;
    private String shortRentFee;
    private String longRentFee;
    private String leasing;
    /**
     * distance is also a string, so sorting by it needs a numeric parse first.
     */
    private String distance;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getMapId() {
        return mapId;
    }

    public String getShortRentFee() {
        return shortRentFee;
    }

    public String getLongRentFee() {
        return longRentFee;
    }

    public String getLeasing() {
        return leasing;
    }

    public String getDistance() {
        return distance;
    }
}
