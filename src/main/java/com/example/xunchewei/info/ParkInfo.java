/*
 * Nearby parking lot record filled by JSON. Every field is a string, free spaces and coordinates
 * included, so latitude and longitude must be parsed to numbers before they can be used as a
 * position.
 */
package com.example.xunchewei.info;

/**
 * 附近停车场：名称、位置、剩余车位和坐标（Gson 与 FastJSON 共用，字段名即 JSON 键）
 */
public class ParkInfo {

    public String name;
    public String where;
    public String overseat;
    public String latitude;
    public String longitude;

    public String getName() {
        return name;
    }

    public String getWhere() {
        return where;
    }

    public String getOverseat() {
        return overseat;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }
}
