/*
 * Static holder for the push registration id; it stays null until something assigns it.
 */
package com.example.xunchewei.receiver;

/**
 * 小米推送的注册 id，登录和注册时上传；小米推送不在本构建中，没有注册时为 null
 */
public class XiaoMiMessageReceiver {

    public static String mRegId;
}
