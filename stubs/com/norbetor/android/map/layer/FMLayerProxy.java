package com.norbetor.android.map.layer;

// Stand-in for the indoor map SDK's layer proxy: the model layer of each floor group of the open map.

import java.util.Map;

public class FMLayerProxy {

    private final Map<Integer, FMModelLayer> modelLayers;

    public FMLayerProxy(Map<Integer, FMModelLayer> modelLayers) {
        this.modelLayers = modelLayers;
    }

    public FMModelLayer getFMModelLayer(int groupId) {
        return modelLayers.get(groupId);
    }
}
