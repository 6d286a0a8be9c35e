/*
 * Serializable response holding the result code, message and fuel-grade list.
 */
package com.example.xunchewei.model;

import java.io.Serializable;
import java.util.List;

public class GasOilTypeModel implements Serializable {

    public int result;
    public String msg;
    public List<GasOilType> data;
}
