package com.example.xunchewei.activity;

/**
 * 关于本应用：旧的“我的”界面打开的关于页，与 NewAboutAppActivity 相同
 */
@Deprecated
public class AboutAPPActivity extends NewAboutAppActivity {
}
