package com.norbetor.android.map;

// Stand-in for the indoor map SDK's pick result: the map point under a view position.

import com.norbetor.android.map.geometry.FMMapCoord;

public class FMPickMapCoordResult {

    private final FMMapCoord mapCoord;

    FMPickMapCoordResult(FMMapCoord mapCoord) {
        this.mapCoord = mapCoord;
    }

    public FMMapCoord getMapCoord() {
        return mapCoord;
    }
}
