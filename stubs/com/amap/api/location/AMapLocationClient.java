package com.amap.api.location;

// Stand-in for the AMap location SDK's AMapLocationClient (com.amap.api.location): after startLocation
// it delivers fixes on the main thread, once or at the option's interval until stopLocation. The
// position comes from the system properties amap.latitude / amap.longitude (default: Chengdu, the
// seeded city); amap.location.error (an error code) makes every fix a failed one.

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private final Runnable fix = new Runnable() {
        @Override
        public void run() {
            if (!option.onceLocation) {
                handler.postDelayed(this, option.interval);
            }
            if (listener != null) {
                listener.onLocationChanged(currentFix());
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        handler.removeCallbacks(fix);
        handler.post(fix);
    }

    public void stopLocation() {
        handler.removeCallbacks(fix);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private static AMapLocation currentFix() {
        AMapLocation location = new AMapLocation();
        String error = System.getProperty("amap.location.error");
        if (error != null) {
            location.errorCode = Integer.parseInt(error);
            location.errorInfo = "定位失败";
            return location;
        }
        location.setLatitude(Double.parseDouble(System.getProperty("amap.latitude", "30.6586")));
        location.setLongitude(Double.parseDouble(System.getProperty("amap.longitude", "104.0648")));
        location.setAccuracy(30f);
        return location;
    }
}
