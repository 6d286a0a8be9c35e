package com.amap.api.location;

// Stand-in for the AMap location SDK's AMapLocationListener (com.amap.api.location): receives fixes.

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
