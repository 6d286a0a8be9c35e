/*
 * Runs turn-by-turn driving navigation toward a gas station or a car-beauty shop and opens the
 * matching payment screen once the driver gets close. onCreate reads the destination kind and the
 * destination object from the intent, tints the status bar, and offers to open location settings
 * if GPS is off. Route calculation starts when the navigator reports it has initialised, and
 * navigation starts as soon as a route is found. When the activity was launched for a destination,
 * the first location update that comes within range of mEndLatlng launches the pay screen. Closing
 * the activity posts NaviFinishedEvent on the default EventBus.
 */
package com.example.xunchewei.gaode;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Window;
import android.view.WindowManager;

import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.model.AMapNaviLocation;
import com.example.xunchewei.R;
import com.example.xunchewei.activity.CarBeautyPayActivity;
import com.example.xunchewei.activity.GasOilPayActivity;
import com.example.xunchewei.info.NaviFinishedEvent;
import com.lorsarel.sharecar.bean.CarBeauty;
import com.example.xunchewei.model.GasStation;
import com.example.xunchewei.receirve.MyButtonDialog;
import com.example.xunchewei.uitls.SystemBarTintManager;
import com.example.xunchewei.utils.FormatDistance;

import org.greenrobot.eventbus.EventBus;

public class GPSNaviActivity extends GaodeActivity {
    private MyButtonDialog dialog;
    private GasStation mGasStation;
    private CarBeauty mCarBeauty;
    /**
     * 2 means a gas-station extra was passed, 1 a car-beauty extra, and 0 (the default) no pay
     * screen. It is reset to 0 once a pay screen opens.
     */
    private int fromType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gpsnavi);
        mAMapNaviView = (AMapNaviView) findViewById(R.id.navi_view);
        mAMapNaviView.onCreate(savedInstanceState);
        mAMapNaviView.setAMapNaviViewListener(this);
        fromType = this.getIntent().getIntExtra("FROM_CAR_BEAUTY_OR_GAS_STATION", 0);
        if (fromType == 2) {
            mGasStation = (GasStation) this.getIntent()
                    .getSerializableExtra("gasStationDetail");
        } else if (fromType == 1) {
            mCarBeauty = (CarBeauty) this.getIntent().getSerializableExtra("carBeautyDetail");
        }

        // The translucent status bar with a blue tint is applied only on API 19 and up, matching
        // the @TargetApi on setTranslucentStatus.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintResource(R.color.blue);
        }
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager
                .isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!gps) {
            dialog = new MyButtonDialog(GPSNaviActivity.this, "提示",
                    "没有打开GPS，是否进行设置？", "确定", "取消");
            // The dialog cannot be cancelled, so it closes only through one of its two buttons,
            // and navigation setup continues whichever is chosen.
            dialog.setCancelable(false);
            dialog.show();
            dialog.setClicklistener(new MyButtonDialog.ClickListenerInterface() {
                @Override
                public void doOk() {
                    try {
                        Intent intent = new Intent(
                                Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        // The dialog is dismissed only if launching the settings screen did not
                        // throw.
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
            // Sets or clears only the translucent-status bit and keeps the window's other flags.
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);

    }

    @Override
    public void onInitNaviSuccess() {
        super.onInitNaviSuccess();

        // If strategyConvert throws, route calculation still runs with strategy 0.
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
    protected void onDestroy() {
        super.onDestroy();
        // Posted after super.onDestroy on every exit, whether or not the destination was reached.
        EventBus.getDefault().post(new NaviFinishedEvent());
    }

    @Override
    public void onLocationChange(AMapNaviLocation location) {
        double distance = FormatDistance.getDistance(location.getCoord().getLatitude(), location.getCoord().getLongitude(),
                mEndLatlng.getLatitude(), mEndLatlng.getLongitude());

        // This is checked on every location update. For example, a distance of 8 opens the pay
        // screen once and 12 does nothing.
        if (distance <= 10) {
            // Once fromType is 0, either from the intent or after a pay screen opened, later
            // updates inside range do nothing.
            if (fromType==0){
                return;
            }
            // The gas station is checked first, and if neither object was read from the intent,
            // nothing opens but fromType is still cleared.
            if (mGasStation!=null){
                Intent intent = new Intent(this, GasOilPayActivity.class);
                intent.putExtra("gasStationDetail", mGasStation);
                startActivity(intent);
            }else if (mCarBeauty !=null){
                Intent intent = new Intent(this, CarBeautyPayActivity.class);
                intent.putExtra("carBeautyDetail", mCarBeauty);
                startActivity(intent);
            }
            fromType = 0;

        }
    }

    /**
     * Arrival itself triggers nothing here, and the pay screen depends only on the distance check.
     */
    @Override
    public void onArriveDestination() {

    }

}
