/*
 * A full-screen splash screen. It sets up push, records whether a network is available in
 * Global.IS_NETWORK_CONTECT, saves the JPush registration id under USER_LOGIN_PUSH_ID, and after
 * two seconds routes to LoginActivity or NewMainActivity. The route depends only on whether a
 * phone and password are saved, the same keys that SelfCenterActivity blanks on logout. As a
 * HuaweiPushRevicer.IPushCallback, registered in onCreate and unregistered in onDestroy, it also
 * receives the push token.
 */
package com.example.xunchewei.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import cn.jpush.android.api.JPushInterface;

import com.example.xunchewei.R;
import com.example.xunchewei.uitls.OkGoHelper;
import com.example.xunchewei.utils.Global;
import com.example.xunchewei.utils.LogUtil;
import com.example.xunchewei.utils.NetUtils;
import com.example.xunchewei.utils.PushUtils;
import com.example.xunchewei.utils.SpUtils;
import com.example.xunchewei.utils.ToastUtil;
import com.example.xunchewei.utils.Utils;
import com.huawei.android.hms.agent.push.HuaweiPushRevicer;
import com.lzy.okgo.utils.OkLogger;

import java.util.Timer;
import java.util.TimerTask;

public class StartActivity extends Activity implements HuaweiPushRevicer.IPushCallback {


    /**
     * Kept so that onDestroy can cancel the pending route if the activity closes during the delay.
     */
    private Timer timer;

    private String Push_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, otherwise Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//去掉标题栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);//去掉信息栏
        setContentView(R.layout.activity_start);


        PushUtils.initActivityPush(this);
        PushUtils.registerPushCallback(this);

        // Having no network only shows a toast; the timer still routes onward.
        if (NetUtils.isHasNet(this)) {
            Global.IS_NETWORK_CONTECT = true;

        } else {
            ToastUtil.show(this, R.string.no_network);
            Global.IS_NETWORK_CONTECT = false;
        }

        timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's background thread, not the main thread; it starts the next
                // activity and finishes this one from there.
                checkLogin();
            }
        };
        // Fires once, 2000 ms after scheduling.
        timer.schedule(task, 2000);


        //获取极光推送注册id
        Push_id = JPushInterface.getRegistrationID(this);
        LogUtil.e("Push_id==", Push_id);
        SpUtils.put(this, "USER_LOGIN_PUSH_ID", Push_id);
    }

    private void checkLogin() {
        String phone = (String) SpUtils.get(StartActivity.this, "USER_LOGIN_PHONE", "");
        String password = (String) SpUtils.get(StartActivity.this, "USER_LOGIN_PASSWORD", "");
        String uid = (String) SpUtils.get(StartActivity.this, "USER_LOGIN_USER_ID", "");

        // If either value is empty, there is no saved login. When both are present, the login
        // screen is skipped without contacting the server here.
        if (Utils.isEmpty(phone) || Utils.isEmpty(password)) {
            LoginActivity.startActivity(StartActivity.this);
            finish();
        } else {
            OkGoHelper.setUserId(uid);
            PushUtils.updateHuaweiToken(StartActivity.this);
            NewMainActivity.startActivity(StartActivity.this);
            finish();
        }

    }


    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        // Unregistering before super.onDestroy stops further push callbacks into this activity.
        PushUtils.unRegisterPushCallback(this);
        super.onDestroy();
    }


    /**
     * 接收token
     */
    @Override
    public void onReceive(Intent data) {
        // Only an intent with extras and the action "action_token" is used, and then only to log
        // the token string.
        if (data == null) {
            return;
        }
        String action = data.getAction();
        Bundle extras = data.getExtras();
        if (extras == null) {
            return;
        } else if (action.equals("action_token")) {
            //接收Token信息
            String tokenStr = extras.getString("action_token");
            OkLogger.e("----------接收到token值：" + tokenStr);
        }
    }


}
