/*
 * The constructor takes an activity but keeps nothing, and the class has no other members.
 */
package com.example.xunchewei.xunfeiyuyin;

import android.app.Activity;

/**
 * 语记（本地语音服务）安装助手：界面只持有它，不调用
 */
public class ApkInstaller {

    public ApkInstaller(Activity activity) {
    }
}
