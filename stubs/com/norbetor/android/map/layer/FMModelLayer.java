package com.norbetor.android.map.layer;

// Stand-in for the indoor map SDK's model layer: the models (parking spaces) of one floor group,
// and the listener their taps go to.

import com.norbetor.android.map.event.OnFMNodeListener;
import com.norbetor.android.map.marker.FMModel;

import java.util.List;

public class FMModelLayer {

    private final List<FMModel> models;
    private OnFMNodeListener nodeListener;

    public FMModelLayer(List<FMModel> models) {
        this.models = models;
    }

    public List<FMModel> getAll() {
        return models;
    }

    public void setOnFMNodeListener(OnFMNodeListener listener) {
        nodeListener = listener;
    }

    public boolean dispatchClick(FMModel model) {
        return nodeListener != null && nodeListener.onClick(model);
    }
}
