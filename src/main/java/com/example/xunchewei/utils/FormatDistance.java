/*
 * Computes the great-circle distance in meters between two coordinates with the haversine formula,
 * and shows an integer meter distance in a TextView as meters or as kilometers with one decimal.
 */
package com.example.xunchewei.utils;

import android.widget.TextView;

import java.text.DecimalFormat;

/**
 * 两点间距离
 */
public class FormatDistance {

    /**
     * Radius in meters that turns the central angle s into a distance.
     */
    private static final double EARTH_RADIUS = 6378137;

    /**
     * 两个经纬度之间的距离（米）
     */
    public static double getDistance(double lat1, double lng1, double lat2, double lng2) {
        double radLat1 = Math.toRadians(lat1);
        double radLat2 = Math.toRadians(lat2);
        double a = radLat1 - radLat2;
        double b = Math.toRadians(lng1) - Math.toRadians(lng2);
        // s is the central angle in radians, from the haversine of the latitude and longitude
        // differences.
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
                + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        return s * EARTH_RADIUS;
    }

    /**
     * 不足 1 公里显示米，否则显示公里
     */
    public static void displayDistance(TextView textView, int distance) {
        if (distance < 1000) {
            textView.setText(distance + "m");
        } else {
            // 1234 shows as 1.2km, while 999 stays 999m.
            textView.setText(new DecimalFormat("0.0").format(distance / 1000.0) + "km");
        }
    }
}
