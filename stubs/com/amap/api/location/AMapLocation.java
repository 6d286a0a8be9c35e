package com.amap.api.location;

// Stand-in for the AMap location SDK's AMapLocation (com.amap.api.location): a fix (an
// android.location.Location) with its error code; the address is the seeded city's.

import android.location.Location;

public class AMapLocation extends Location {
    int errorCode;
    String errorInfo = "success";

    AMapLocation() {
        super("lbs");
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public int getLocationType() {
        return 1;
    }

    public String getAddress() {
        return "四川省成都市锦江区红星路三段1号";
    }

    public String getCountry() {
        return "中国";
    }

    public String getProvince() {
        return "四川省";
    }

    public String getCity() {
        return "成都市";
    }

    public String getDistrict() {
        return "锦江区";
    }

    public String getStreet() {
        return "红星路三段";
    }

    public String getStreetNum() {
        return "1号";
    }

    public String getCityCode() {
        return "028";
    }

    public String getAdCode() {
        return "510104";
    }
}
