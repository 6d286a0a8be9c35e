package com.amap.api.navi;

// Stand-in for the AMap navigation SDK's AMapNaviListener (com.amap.api.navi), in the generation with
// the no-argument onCalculateRouteSuccess(): the callbacks AMapNavi reports.

import com.amap.api.navi.model.AMapNaviLocation;

public interface AMapNaviListener {
    void onInitNaviSuccess();

    void onCalculateRouteSuccess();

    void onCalculateRouteFailure(int errorCode);

    void onLocationChange(AMapNaviLocation location);

    void onArriveDestination();
}
