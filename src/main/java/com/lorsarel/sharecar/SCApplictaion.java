/*
 * Application subclass that keeps itself in the static baseApp field and initializes the map SDK
 * and SPUtil when the process starts.
 */
package com.lorsarel.sharecar;

import android.app.Application;

import com.norbetor.android.FMMapSDK;
import com.talmevan.baselib.utils.SPUtil;

public class SCApplictaion extends Application {

    public static SCApplictaion baseApp;

    @Override
    public void onCreate() {
        super.onCreate();
        baseApp=this;
        //地图SDK初始化
        FMMapSDK.init(this);
        SPUtil.init(this);

    }
}
