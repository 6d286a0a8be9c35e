/*
 * Returning-customer entry: avatar, name and totalCount, filled from JSON.
 */
package com.example.xunchewei.model;

/**
 * 30日回头客
 */
public class LatestMonthReturn {

    public String headimg;
    public String uname;
    public int totalCount;
}
