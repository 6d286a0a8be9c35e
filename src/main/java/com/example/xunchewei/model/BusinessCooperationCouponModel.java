/*
 * Response wrapper: result code, message and the list of partner-shop coupons.
 */
package com.example.xunchewei.model;

import java.util.List;

public class BusinessCooperationCouponModel {

    public int result;
    public String msg;
    public List<BusinessCooperationCoupon> data;
}
