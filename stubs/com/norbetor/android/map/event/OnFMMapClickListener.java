package com.norbetor.android.map.event;

// Stand-in for the indoor map SDK's map click listener: a tap on the map, in view pixels.

public interface OnFMMapClickListener {

    void onMapClick(float x, float y);
}
