package com.amap.api.maps;

// Stand-in for the AMap 3D map SDK's CameraUpdate (com.amap.api.maps): a camera move that AMap applies
// to its kept camera position (a target, a zoom, or bounds whose centre becomes the target).

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdate {
    final LatLng target;
    final float zoom;
    final LatLngBounds bounds;

    CameraUpdate(LatLng target, float zoom, LatLngBounds bounds) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
    }
}
