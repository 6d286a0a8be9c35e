package com.norbetor.android.map.marker;

// Stand-in for the indoor map SDK's FMNode, the base of everything placed on the map. The handles
// name the renderer's objects; the stand-in has no renderer, so they are only kept.

public class FMNode {

    protected long handle;
    protected long nodeType;
    protected long layerHandle;
}
