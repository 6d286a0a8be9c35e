/*
 * Mutable static state shared across screens: the logged-in user, login, network and location
 * flags, and the latest location fix.
 */
package com.example.xunchewei.utils;

import com.amap.api.location.AMapLocation;
import com.example.xunchewei.info.LoginInfo;

/**
 * 全局状态
 */
public class Global {

    /**
     * 当前登录的用户
     */
    public static LoginInfo user;

    public static boolean isLogin;

    public static boolean IS_NETWORK_CONTECT;

    public static boolean LOCATION_SUCCESS_TAG;

    /**
     * 最近一次定位
     */
    public static AMapLocation localAmapLocation;
}
