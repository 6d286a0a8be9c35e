package com.amap.api.navi;

// Stand-in for the AMap navigation SDK's AMapNaviViewListener (com.amap.api.navi): the navigation
// view's exit and back buttons.

public interface AMapNaviViewListener {
    void onNaviCancel();

    boolean onNaviBackClick();
}
