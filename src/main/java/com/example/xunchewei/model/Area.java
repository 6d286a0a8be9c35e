package com.example.xunchewei.model;

/**
 * 省市区域：areaLevel "1" 省，"2" 市，市的 areaParentid 为所属省的 areaid
 */
public class Area {

    public String areaid;
    public String areaParentid;
    public String areaName;
    public String areaCode;
    public String areaLevel;
}
