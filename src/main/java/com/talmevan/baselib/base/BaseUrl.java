/*
 * Holds the fixed base addresses used to build API requests, image paths and share links.
 */
package com.talmevan.baselib.base;

public class BaseUrl {

    public static final String  serverBaseURL = "http://api.example:800/api/";
    public static final String imageBaseURL = "http://api.example:800";
    public static final String shareURL="http://api.example:9900/xcw/web/share/sharePage?recommenderId=";
}
