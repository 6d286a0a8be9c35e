/*
 * Divides or multiplies doubles through BigDecimal, rounding half-up to two decimals.
 */
package com.example.xunchewei.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 金额计算，结果保留两位小数
 */
public class BigDecimalUtils {

    public static double div(double a, double b) {
        // A b of 0 throws ArithmeticException; 10 / 3 gives 3.33.
        return BigDecimal.valueOf(a).divide(BigDecimal.valueOf(b), 2, RoundingMode.HALF_UP).doubleValue();
    }

    public static double mul(double a, double b) {
        return BigDecimal.valueOf(a).multiply(BigDecimal.valueOf(b)).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }
}
