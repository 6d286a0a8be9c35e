/*
 * Fixed prompt strings shown in loading dialogs while requests run.
 */
package com.example.xunchewei.utils;

/**
 * 加载框的提示文字
 */
public class Constants {

    public static final String LOADING_TXT = "加载中...";

    public static final String LOGIN_TXT = "正在登录...";

    public static final String NET_REQUEST_TXT = "请求中...";
}
