package com.amap.api.maps;

// Stand-in for the AMap 3D map SDK's CameraUpdateFactory (com.amap.api.maps): builds the camera moves
// AMap keeps. Fitting bounds centres them; without a screen, the padding and the zoom it would need
// are not computed.

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdateFactory {

    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate(null, zoom, null);
    }

    public static CameraUpdate changeLatLng(LatLng latLng) {
        return new CameraUpdate(latLng, Float.NaN, null);
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate(null, Float.NaN, bounds);
    }
}
