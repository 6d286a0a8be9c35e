/*
 * Reply shape with a result code and message only, with no data.
 */
package com.example.xunchewei.model;

/**
 * 只有结果码和提示的返回
 */
public class SimpleModel {

    public int result;
    public String msg;
}
