package com.norbetor.android;

// Stand-in for the indoor map SDK's FMErrorMsg (com.norbetor.android): the error codes the map
// stand-in reports and their messages.

public class FMErrorMsg {

    public static final int MAP_DATA_ERROR = 1;
    public static final int MAP_NOT_FOUND = 2;

    public static String getErrorMsg(int errorCode) {
        switch (errorCode) {
            case MAP_DATA_ERROR:
                return "地图数据读取失败";
            case MAP_NOT_FOUND:
                return "地图不存在";
            default:
                return "未知错误(" + errorCode + ")";
        }
    }
}
