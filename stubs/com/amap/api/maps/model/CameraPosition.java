package com.amap.api.maps.model;

// Stand-in for the AMap 3D map SDK's CameraPosition (com.amap.api.maps.model): where AMap's camera
// looks and at which zoom.

public final class CameraPosition {
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
