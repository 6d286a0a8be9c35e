/*
 * Intent extra keys plus small int codes grouped by name prefix; interface fields are implicitly
 * public static final, so callers read them directly.
 */
package com.example.xunchewei.constant;

/**
 * Intent传送变量
 *
 * 
 */
public interface IntentConst {

    String CAR_BEAUTY_DETAIL = "carBeautyDetail";

    String GAS_STATION_DETAIL = "gasStationDetail";

    String GAS_ORDER_DETAIL = "gasOrderDetail";

    String SHOW_WELCOME_IMG = "SHOW_WELCOME_IMG";
    
    String GAS_OIL_TYPE = "gasOilType";

    String FROM_CAR_BEAUTY_OR_GAS_STATION = "FROM_CAR_BEAUTY_OR_GAS_STATION";

    /**
     * The FROM_ codes 1, 2 and 3 differ, but MY_ORDER_ reuses 1 and 2, so these sets can't share
     * one extra.
     */
    int FROM_CAR_BEAUTY_TYPE = 1;

    int FROM_GAS_STATION_TYPE = 2;

    int FROM_CAR_BEAUTY_TYPE1 = 3;
    
    int MY_ORDER_GAS_STATION = 1;
    
    int MY_ORDER_CAR_BEAUTY = 2;

    String ALIPAY_PACKAGE_NAME = "com.eg.android.AlipayGphone";

    String WEIXIN_PACKAGE_NAME = "com.tencent.mm";
    
    /**
     * Coupon codes run from 0 to 2.
     */
    int MY_COUPON_WSY = 0;

    int MY_COUPON_YSY = 1;

    int MY_COUPON_YGQ = 2;
}
