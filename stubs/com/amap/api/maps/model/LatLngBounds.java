package com.amap.api.maps.model;

// Stand-in for the AMap 3D map SDK's LatLngBounds (com.amap.api.maps.model): the box a camera move
// would fit; the map draws nothing, so the points given to its Builder are not kept.

public final class LatLngBounds {

    public static final class Builder {

        public Builder include(LatLng point) {
            return this;
        }

        public LatLngBounds build() {
            return new LatLngBounds();
        }
    }
}
