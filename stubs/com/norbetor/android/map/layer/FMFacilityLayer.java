package com.norbetor.android.map.layer;

// Stand-in for the indoor map SDK's facility layer. The stand-in's maps have no facilities; the
// type is only declared by the callers.

public class FMFacilityLayer {
}
