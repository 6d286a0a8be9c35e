/*
 * Holds only a data list of CarBeauty items, with no result code or message field.
 */
package com.example.xunchewei.model;

import com.lorsarel.sharecar.bean.CarBeauty;

import java.util.List;

public class CarBeautyListModel {

    public List<CarBeauty> data;
}
