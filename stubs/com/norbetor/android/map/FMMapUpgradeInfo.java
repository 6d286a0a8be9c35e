package com.norbetor.android.map;

// Stand-in for the indoor map SDK's upgrade notice. The stand-in's map data has no newer version,
// so OnFMMapInitListener.onUpgrade is never called with one.

public class FMMapUpgradeInfo {
}
