/*
 * Response wrapper: result code, message and the order list.
 */
package com.example.xunchewei.model;

import java.util.List;

public class GasOrderModel {

    public int result;
    public String msg;
    public List<GasOrder> data;
}
