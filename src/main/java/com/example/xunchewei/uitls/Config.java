/*
 * Holds the member API and avatar URL prefixes plus the logged-in user's fields as mutable
 * statics; initInfor sets every user field back to null, leaving Registration_Id and the prefixes
 * as they are.
 */
package com.example.xunchewei.uitls;

/**
 * 会员接口前缀和当前登录用户的信息
 */
public class Config {

    /**
     * 会员接口前缀，后面直接拼 "AppMember-login?..." 等
     */
    public static final String url = "http://api.example:800/app/";

    /**
     * 头像地址前缀
     */
    public static final String pictureurl = "http://api.example:9900/upload/";

    /**
     * 极光推送的注册id
     */
    public static String Registration_Id = "";

    /**
     * Null until a login fills them and again after initInfor.
     */
    public static String Id;
    public static String Uname;
    public static String Headimg;
    public static String Pwd;
    public static String Phone;
    public static String Time;
    public static String Car_id;

    /**
     * 退出登录时清空用户信息
     */
    public static void initInfor() {
        Id = null;
        Uname = null;
        Headimg = null;
        Pwd = null;
        Phone = null;
        Time = null;
        Car_id = null;
    }
}
