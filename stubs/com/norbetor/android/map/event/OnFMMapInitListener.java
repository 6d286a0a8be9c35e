package com.norbetor.android.map.event;

// Stand-in for the indoor map SDK's map open listener.

import com.norbetor.android.map.FMMapUpgradeInfo;

public interface OnFMMapInitListener {

    void onMapInitSuccess(String path);

    void onMapInitFailure(String path, int errorCode);

    boolean onUpgrade(FMMapUpgradeInfo upgradeInfo);
}
