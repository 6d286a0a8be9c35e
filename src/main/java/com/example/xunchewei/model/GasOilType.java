/*
 * Fuel-grade entry; remark is read as a double price, not as free text.
 */
package com.example.xunchewei.model;

import java.io.Serializable;

/**
 * 油号字典：dictname 为油号，remark 为市场价
 */
public class GasOilType implements Serializable {

    public String dictname;
    public double remark;
}
