package com.amap.api.maps;

// Stand-in for the AMap 3D map SDK's LocationSource (com.amap.api.maps): the app's location provider
// that the map activates when its my-location layer is turned on.

import android.location.Location;

public interface LocationSource {

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }

    void activate(OnLocationChangedListener listener);

    void deactivate();
}
