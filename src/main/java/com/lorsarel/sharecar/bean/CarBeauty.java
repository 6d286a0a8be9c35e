/*
 * Plain Serializable record of one service listing with public fields; prices are doubles, while
 * distance, longitude and latitude are kept as strings.
 */
package com.lorsarel.sharecar.bean;

import java.io.Serializable;

public class CarBeauty implements Serializable {

    public String beautyImg;
    public String beautyName;
    public int id;
    public double servicePrice;
    public String address;
    public String distance;
    public String serviceType;
    public double discountPrice;
    public double discountMoney;
    public String longitude;
    public String latitude;
    public int isCooperation;
}
