package com.amap.api.maps;

// Stand-in for the AMap 3D map SDK's CameraUpdateFactory (com.amap.api.maps): builds the camera moves
// the app asks for; the map draws nothing, so they carry no target, zoom or bounds.

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdateFactory {

    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate();
    }

    public static CameraUpdate changeLatLng(LatLng latLng) {
        return new CameraUpdate();
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate();
    }
}
