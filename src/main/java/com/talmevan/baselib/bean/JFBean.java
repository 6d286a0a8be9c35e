/*
 * Points balance held as an int.
 */
package com.talmevan.baselib.bean;

/**
 * 积分
 */
public class JFBean {
    private int score;

    public int getScore() {
        return score;
    }
}
