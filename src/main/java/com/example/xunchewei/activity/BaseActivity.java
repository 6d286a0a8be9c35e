package com.example.xunchewei.activity;

import android.support.v7.app.AppCompatActivity;

/**
 * 界面基类
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * 释放语音识别、合成等资源，由子类覆盖
     */
    public void destroy() {
    }
}
