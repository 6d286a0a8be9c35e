/*
 * Reply shape whose data is a single string rather than an object.
 */
package com.example.xunchewei.model;

/**
 * 结果码、提示和一个字符串数据的返回
 */
public class SimpleDataModel {

    public int result;
    public String msg;
    public String data;
}
