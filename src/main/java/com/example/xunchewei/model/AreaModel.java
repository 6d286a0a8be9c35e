/*
 * Area list response: result code, message and the list of areas.
 */
package com.example.xunchewei.model;

import java.util.List;

/**
 * 区域列表返回
 */
public class AreaModel {

    public int result;
    public String msg;
    public List<Area> data;
}
