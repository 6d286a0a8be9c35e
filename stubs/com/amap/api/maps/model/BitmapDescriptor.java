package com.amap.api.maps.model;

// Stand-in for the AMap 3D map SDK's BitmapDescriptor (com.amap.api.maps.model): a marker icon, which
// this map never draws.

public final class BitmapDescriptor {
}
