package com.example.xunchewei.model;

/**
 * 通用返回 {result, msg, data}
 */
public class BaseResponse<T> {

    public int result;
    public String msg;
    public T data;
}
