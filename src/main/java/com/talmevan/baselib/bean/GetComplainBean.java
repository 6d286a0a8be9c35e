/*
 * One complaint. type is an int code, while time and text are strings.
 */
package com.talmevan.baselib.bean;

/**
 * 投诉信息
 */
public class GetComplainBean {
    private String createTime;
    private String comment;
    private String carportNumber;
    private int type;

    public String getCreateTime() {
        return createTime;
    }

    public String getComment() {
        return comment;
    }

    public String getCarportNumber() {
        return carportNumber;
    }

    public int getType() {
        return type;
    }
}
