package com.norbetor.android;

// Stand-in for the indoor map SDK's FMDevice (com.norbetor.android): unit conversion with the
// device's display metrics.

import android.content.res.Resources;
import android.util.TypedValue;

public class FMDevice {

    public static float applyDimension(int unit, float value) {
        return TypedValue.applyDimension(unit, value, Resources.getSystem().getDisplayMetrics());
    }

    public static float getDeviceDensity() {
        return Resources.getSystem().getDisplayMetrics().density;
    }
}
