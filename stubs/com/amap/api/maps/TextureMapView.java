package com.amap.api.maps;

// Stand-in for the AMap 3D map SDK's TextureMapView (com.amap.api.maps): the same empty view as MapView.

import android.content.Context;
import android.util.AttributeSet;

public class TextureMapView extends MapView {

    public TextureMapView(Context context) {
        super(context);
    }

    public TextureMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
