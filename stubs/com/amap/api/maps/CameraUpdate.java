package com.amap.api.maps;

// Stand-in for the AMap 3D map SDK's CameraUpdate (com.amap.api.maps): a camera move, which this map,
// drawing nothing, does not make.

public final class CameraUpdate {
}
