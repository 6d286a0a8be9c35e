package com.example.xunchewei.model;

import android.text.TextUtils;

import java.util.List;

/**
 * 省市区域：areaLevel "1" 省，"2" 市，市的 areaParentid 为所属省的 areaid
 */
public class Area {

    public String areaid;
    public String areaParentid;
    public String areaName;
    public String areaCode;
    public String areaLevel;

    /** The city named city in the province named province, or null. */
    public static Area city(List<Area> provinces, List<Area> cities, String province, String city) {
        for (Area pro : provinces) {
            if (!province.equals(pro.areaName)) {
                continue;
            }
            for (Area area : cities) {
                if (pro.areaid.equals(area.areaParentid) && TextUtils.equals(city, area.areaName)) {
                    return area;
                }
            }
        }
        return null;
    }
}
