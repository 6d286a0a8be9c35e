package com.example.xunchewei.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.example.xunchewei.R;

/**
 * 首页：登录或引导之后进入，各功能的入口
 */
public class NewMainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_main);
    }

    /**
     * 跳转当前界面
     *
     * @param context
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, NewMainActivity.class));
    }
}
