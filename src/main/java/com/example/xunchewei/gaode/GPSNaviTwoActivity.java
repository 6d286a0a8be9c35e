/*
 * Runs driving navigation without any payment step. It inflates its own layout, tints the status
 * bar and offers to open location settings if GPS is off. It calculates a route once the navigator
 * initialises and starts navigating as soon as the route is ready. Pressing back posts a FourEvent
 * on the default EventBus and finishes the activity.
 */
package com.example.xunchewei.gaode;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.amap.api.navi.AMapNaviView;
import com.example.xunchewei.R;
import com.example.xunchewei.info.FourEvent;
import com.example.xunchewei.receirve.MyButtonDialog;
import com.example.xunchewei.uitls.SystemBarTintManager;

import org.greenrobot.eventbus.EventBus;

public class GPSNaviTwoActivity extends GaodeActivity {

    private MyButtonDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gpsnavi_two);
        mAMapNaviView = (AMapNaviView) findViewById(R.id.navi_view);
        mAMapNaviView.onCreate(savedInstanceState);
        mAMapNaviView.setAMapNaviViewListener(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {// android4.4直接侵入全屏状态栏
            setTranslucentStatus(true);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintResource(R.color.blue);// 通知栏所需颜色
        }
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager
                .isProviderEnabled(LocationManager.GPS_PROVIDER);
        // The dialog cannot be cancelled, so the user must pick a button, and the activity carries
        // on setting up navigation either way.
        if (!gps) {
            dialog = new MyButtonDialog(GPSNaviTwoActivity.this, "提示",
                    "没有打开GPS，是否进行设置？", "确定", "取消");
            dialog.setCancelable(false);
            dialog.show();
            dialog.setClicklistener(new MyButtonDialog.ClickListenerInterface() {
                @Override
                public void doOk() {
                    try {
                        Intent intent = new Intent(
                                Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        // Dismissal is skipped if the settings screen cannot be launched.
                        startActivityForResult(intent, 0);
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void doCancel() {
                    dialog.dismiss();
                }
            });
        }
    }

    @TargetApi(19)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            // Only the translucent-status bit changes, and the other window flags stay as they
            // were.
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);

    }

    @Override
    public void onInitNaviSuccess() {
        super.onInitNaviSuccess();

        // Falls back to strategy 0 if strategyConvert throws.
        int strategy = 0;
        try {
            //最后一个参数为true时代表多路径，否则代表单路径
            strategy = mAMapNavi.strategyConvert(true, false, false, false, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // sList, eList and mWayPointList are inherited from GaodeActivity.
        mAMapNavi.calculateDriveRoute(sList, eList, mWayPointList, strategy);

    }


    @Override
    public void onCalculateRouteSuccess() {
        super.onCalculateRouteSuccess();
        //路线规划成功后开始导航，参数为导航模式
        mAMapNavi.startNavi(1);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The event is posted before finish, and super.onKeyDown still runs afterwards for the
        // back key as well.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {    // 按下返回键时发送事件并关闭页面
            EventBus.getDefault().post(new FourEvent("FourEvent"));
            finish();
        }

        return super.onKeyDown(keyCode, event);
    }

}
