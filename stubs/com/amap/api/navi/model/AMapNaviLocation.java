package com.amap.api.navi.model;

// Stand-in for the AMap navigation SDK's AMapNaviLocation (com.amap.api.navi.model): the vehicle's
// position reported while navigating.

public class AMapNaviLocation {
    private final NaviLatLng coord;

    public AMapNaviLocation(NaviLatLng coord) {
        this.coord = coord;
    }

    public NaviLatLng getCoord() {
        return coord;
    }
}
