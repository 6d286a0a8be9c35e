package com.amap.api.location;

// Stand-in for the AMap location SDK's AMapLocationClientOption (com.amap.api.location): one fix or
// repeated fixes at an interval; every mode gives the same position here.

public class AMapLocationClientOption {
    long interval = 2000;
    boolean onceLocation;

    public enum AMapLocationMode { Hight_Accuracy }

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        return this;
    }

    public AMapLocationClientOption setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
        return this;
    }
}
