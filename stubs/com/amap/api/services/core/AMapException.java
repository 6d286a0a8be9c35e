package com.amap.api.services.core;

// Stand-in for the AMap search SDK's AMapException (com.amap.api.services.core): the result code of a
// successful search.

public class AMapException extends Exception {
    public static final int CODE_AMAP_SUCCESS = 1000;
}
