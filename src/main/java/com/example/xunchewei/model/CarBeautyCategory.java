/*
 * Service entry with type, price, percent discount and flat reduction, all filled from JSON.
 */
package com.example.xunchewei.model;

/**
 * 洗车美容的服务类型（"洗车"、"保养"）、价格、优惠比例（%）和直降
 */
public class CarBeautyCategory {

    public int id;
    public String serviceType;
    public double servicePrice;
    public double preferentialProportion;
    public double discountPrice;
}
