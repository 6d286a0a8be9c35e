/*
 * Reviewer entry: avatar, name, star rating, creation time and text.
 */
package com.example.xunchewei.model;

/**
 * 车友评价
 */
public class Comment {

    public String headImg;
    public String memberName;
    public double star;
    public String create_time;
    public String memo;
}
