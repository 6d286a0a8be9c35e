package com.norbetor.android.map.marker;

// Stand-in for the indoor map SDK's FMSegment: the points of one line piece on one floor group.

import com.norbetor.android.map.geometry.FMMapCoord;

import java.util.ArrayList;

public class FMSegment {

    private final int groupId;
    private final ArrayList<FMMapCoord> points;

    public FMSegment(int groupId, ArrayList<FMMapCoord> points) {
        this.groupId = groupId;
        this.points = points;
    }

    @Override
    public FMSegment clone() {
        return new FMSegment(groupId, new ArrayList<>(points));
    }

    public void clear() {
        points.clear();
    }
}
