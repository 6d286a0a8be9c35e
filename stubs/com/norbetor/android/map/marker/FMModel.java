package com.norbetor.android.map.marker;

// Stand-in for the indoor map SDK's FMModel: a model (here a parking space) named by its FID. Its
// colour is kept, since nothing is drawn; its selection would only be drawn, so it is not kept.

import com.norbetor.android.map.geometry.FMMapCoord;

public class FMModel extends FMNode {

    private final String fid;
    private final FMMapCoord center;
    private int color = 0xFFDDDDDD;

    public FMModel(String fid, FMMapCoord center) {
        this.fid = fid;
        this.center = center;
    }

    public String getFID() {
        return fid;
    }

    public FMMapCoord getCenterMapCoord() {
        return center;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    public void setSelected(boolean selected) {
    }
}
