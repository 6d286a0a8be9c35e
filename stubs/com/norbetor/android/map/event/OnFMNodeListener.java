package com.norbetor.android.map.event;

// Stand-in for the indoor map SDK's node listener: a tap on a model of a layer. True consumes it.

import com.norbetor.android.map.marker.FMNode;

public interface OnFMNodeListener {

    boolean onClick(FMNode node);

    boolean onLongPress(FMNode node);
}
