package com.amap.api.maps.model;

// Stand-in for the AMap 3D map SDK's LatLng (com.amap.api.maps.model): a latitude/longitude pair.

public final class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
