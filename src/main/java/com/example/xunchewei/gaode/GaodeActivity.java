/*
 * Base class for navigation screens. onCreate reads the start and end coordinates from Intent
 * extras into single-point lists, gets the shared AMapNavi instance and registers this class as
 * its listener. The subclass must create mAMapNaviView; each lifecycle call is passed on to it
 * only when it is not null. onDestroy stops navigation, unregisters and destroys the navigator; of
 * the listener methods shown, only cancelling navigation does anything, and it closes the screen.
 */
package com.example.xunchewei.gaode;

import android.app.Activity;
import android.os.Bundle;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewListener;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * 导航界面基类：从 startLatitude/startLongitude 到 endLatitude/endLongitude，子类设置 mAMapNaviView
 */
public class GaodeActivity extends Activity implements AMapNaviListener, AMapNaviViewListener {

    protected AMapNaviView mAMapNaviView;
    protected AMapNavi mAMapNavi;
    protected NaviLatLng mEndLatlng;
    protected final List<NaviLatLng> sList = new ArrayList<>();
    protected final List<NaviLatLng> eList = new ArrayList<>();
    protected List<NaviLatLng> mWayPointList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra defaults to 0, giving a point at latitude 0, longitude 0 rather than an
        // error.
        mEndLatlng = new NaviLatLng(getIntent().getDoubleExtra("endLatitude", 0),
                getIntent().getDoubleExtra("endLongitude", 0));
        // After onCreate, sList and eList each hold exactly one point.
        sList.add(new NaviLatLng(getIntent().getDoubleExtra("startLatitude", 0),
                getIntent().getDoubleExtra("startLongitude", 0)));
        eList.add(mEndLatlng);
        // The application context is passed, so the shared navigator does not hold a reference to
        // this activity.
        mAMapNavi = AMapNavi.getInstance(getApplicationContext());
        mAMapNavi.addAMapNaviListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mAMapNaviView != null) {
            mAMapNaviView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mAMapNaviView != null) {
            mAMapNaviView.onPause();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mAMapNaviView != null) {
            mAMapNaviView.onSaveInstanceState(outState);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mAMapNaviView != null) {
            mAMapNaviView.onDestroy();
        }
        // Navigation is stopped and this listener removed before the instance is destroyed, so no
        // callback reaches the finished activity.
        mAMapNavi.stopNavi();
        mAMapNavi.removeAMapNaviListener(this);
        mAMapNavi.destroy();
    }

    @Override
    public void onInitNaviSuccess() {
    }

    @Override
    public void onCalculateRouteSuccess() {
    }

    @Override
    public void onCalculateRouteFailure(int errorCode) {
    }

    @Override
    public void onLocationChange(AMapNaviLocation location) {
    }

    @Override
    public void onArriveDestination() {
    }

    @Override
    public void onNaviCancel() {
        finish();
    }

    @Override
    public boolean onNaviBackClick() {
        // Returns false, so this class does not claim the back click.
        return false;
    }
}
