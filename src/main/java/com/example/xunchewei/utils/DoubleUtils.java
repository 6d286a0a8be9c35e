/*
 * Formats a double without trailing zeros or exponent; toPlainString turns 1E+7 into 10000000.
 */
package com.example.xunchewei.utils;

import java.math.BigDecimal;

public class DoubleUtils {

    /**
     * 金额显示，去掉多余的 0：10.0 显示为 10，2.50 显示为 2.5
     */
    public static String doubleToString(double value) {
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }
}
