/*
 * Nearby parking reply whose public fields are named as the JSON keys; the getters return the same
 * values for callers that use accessors.
 */
package com.example.xunchewei.result;

import com.example.xunchewei.info.ParkInfo;

import java.util.ArrayList;

/**
 * 附近停车场返回：result 1 有数据，0 没有（Gson 与 FastJSON 共用）
 */
public class ParkResult {

    public int result;
    public String msg;
    public ArrayList<ParkInfo> data;

    public int getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }

    public ArrayList<ParkInfo> getData() {
        return data;
    }
}
