/*
 * Response wrapper: result code, message and the coupon list.
 */
package com.example.xunchewei.model;

import java.util.List;

public class CouponModel {

    public int result;
    public String msg;
    public List<Coupon> data;
}
