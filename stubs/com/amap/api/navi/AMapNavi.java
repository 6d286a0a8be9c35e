/*
 * startNavi does not read naviType, so every navigation is this simulated drive, whereas the SDK's
 * GPS type follows the device's real position.
 */
package com.amap.api.navi;

// Stand-in for the AMap navigation SDK's AMapNavi (com.amap.api.navi): one engine per app. A drive
// route is the straight line from the first start to the first end point (waypoints and strategy are
// not used); startNavi moves along it in STEPS reports, STEP_MS apart on the main thread, and then
// reports arrival.

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.List;

public class AMapNavi {
    private static final int STEPS = 10;
    private static final long STEP_MS = 200;
    private static AMapNavi instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AMapNaviListener> listeners = new ArrayList<>();
    private NaviLatLng from, to;
    private int step;
    private final Runnable move = new Runnable() {
        @Override
        public void run() {
            double f = ++step / (double) STEPS;
            AMapNaviLocation location = new AMapNaviLocation(new NaviLatLng(
                    from.getLatitude() + (to.getLatitude() - from.getLatitude()) * f,
                    from.getLongitude() + (to.getLongitude() - from.getLongitude()) * f));
            if (step < STEPS) {
                handler.postDelayed(this, STEP_MS);
            }
            for (AMapNaviListener l : new ArrayList<>(listeners)) {
                l.onLocationChange(location);
                if (step == STEPS) {
                    l.onArriveDestination();
                }
            }
        }
    };

    public static synchronized AMapNavi getInstance(Context context) {
        if (instance == null) {
            instance = new AMapNavi();
        }
        return instance;
    }

    public void addAMapNaviListener(final AMapNaviListener listener) {
        listeners.add(listener);
        handler.post(() -> {
            if (listeners.contains(listener)) {
                listener.onInitNaviSuccess();
            }
        });
    }

    public void removeAMapNaviListener(AMapNaviListener listener) {
        listeners.remove(listener);
    }

    // Packs the five route preferences into one strategy number (a straight route ignores it).
    public int strategyConvert(boolean avoidCongestion, boolean avoidHighway, boolean avoidCost,
                               boolean prioritiseHighway, boolean multipleRoute) {
        // These bit flags are this stub's own; the SDK maps the five flags to its own strategy
        // codes, so the numbers need not match.
        return (avoidCongestion ? 1 : 0) | (avoidHighway ? 2 : 0) | (avoidCost ? 4 : 0)
                | (prioritiseHighway ? 8 : 0) | (multipleRoute ? 16 : 0);
    }

    public boolean calculateDriveRoute(List<NaviLatLng> fromList, List<NaviLatLng> toList,
                                       List<NaviLatLng> wayPoints, int strategy) {
        boolean ok = fromList != null && !fromList.isEmpty() && toList != null && !toList.isEmpty();
        from = ok ? fromList.get(0) : null;
        to = ok ? toList.get(0) : null;
        for (final AMapNaviListener l : new ArrayList<>(listeners)) {
            handler.post(() -> {
                if (!ok) {
                    l.onCalculateRouteFailure(2);
                } else {
                    l.onCalculateRouteSuccess();
                }
            });
        }
        return ok;
    }

    public boolean startNavi(int naviType) {
        if (from == null) {
            return false;
        }
        stopNavi();
        step = 0;
        handler.postDelayed(move, STEP_MS);
        return true;
    }

    public void stopNavi() {
        handler.removeCallbacks(move);
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        listeners.clear();
        synchronized (AMapNavi.class) {
            instance = null;
        }
    }
}
