package com.amap.api.maps.model;

// Stand-in for the AMap 3D map SDK's BitmapDescriptorFactory (com.amap.api.maps.model): icons for
// markers; the map draws nothing, so the image is not loaded.

public final class BitmapDescriptorFactory {

    public static BitmapDescriptor fromResource(int resId) {
        return new BitmapDescriptor();
    }
}
