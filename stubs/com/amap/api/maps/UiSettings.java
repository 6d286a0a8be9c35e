package com.amap.api.maps;

// Stand-in for the AMap 3D map SDK's UiSettings (com.amap.api.maps): the map draws no controls, so
// the settings are accepted and have nothing to show.

public class UiSettings {

    public void setMyLocationButtonEnabled(boolean enabled) {
    }
}
