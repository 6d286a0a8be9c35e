package com.norbetor.android.map.geometry;

// Stand-in for the indoor map SDK's FMMapCoord: a point on the map, in map units (metres).

public class FMMapCoord {

    public double x;
    public double y;

    public FMMapCoord(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
