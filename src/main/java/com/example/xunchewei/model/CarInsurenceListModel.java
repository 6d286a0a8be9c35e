/*
 * Insurer list response; data nests an accessUrl string next to the insurer list, so callers read
 * the insurers at data.data.
 */
package com.example.xunchewei.model;

import java.util.List;

/**
 * 车险公司列表返回
 */
public class CarInsurenceListModel {

    public int result;
    public String msg;
    public Data data;

    public static class Data {
        public String accessUrl;
        public List<CarInsurence> data;
    }
}
