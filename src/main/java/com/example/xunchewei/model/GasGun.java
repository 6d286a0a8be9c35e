/*
 * One fuel pump entry; oilGun is its label, and the price and discounts are doubles from JSON.
 */
package com.example.xunchewei.model;

/**
 * 油枪：油号、油价（元/升）、优惠比例（%）和每升直降
 */
public class GasGun {

    public String oilNum;
    public String oilGun;
    public double oilPrice;
    public double preferentialProportion;
    public double discountPrice;
}
