/*
 * Home screen that wires each entry button to its target screen and, on creation, starts three
 * background tasks: a one-shot location fix stored in Global and in preferences, a re-login with
 * saved credentials when Global.user is empty, and a promotion list fetch that may pop up a
 * dialog. The map-style entries share one listener that maps the clicked view id either to a
 * FindParkingActivity type or to a list screen. The share-parking button works out its target from
 * saved preference state on every click. Both network requests are tagged with this activity.
 */
package com.example.xunchewei.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.example.xunchewei.R;
import com.example.xunchewei.dialog.PromotionDialog;
import com.example.xunchewei.model.PromotionListModel;
import com.example.xunchewei.model.UserModel;
import com.example.xunchewei.utils.Api;
import com.example.xunchewei.utils.FastJsonUtils;
import com.example.xunchewei.utils.Global;
import com.example.xunchewei.utils.SpUtils;
import com.huawei.android.hms.agent.push.HuaweiPushRevicer;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cookie.store.SPCookieStore;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.talmevan.baselib.utils.GsonUtil;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;
import com.lorsarel.sharecar.activity.MainActivity;
import com.lorsarel.sharecar.activity.SelectTypeActivity;
import com.lorsarel.sharecar.activity.guide.OneGuideActivity;
import com.lorsarel.sharecar.activity.guide.lord.OneLordGuideActivity;
import com.lorsarel.sharecar.utils.SpDataUtils;
import com.talmevan.baselib.utils.SPUtil;

/**
 * 首页：登录或引导之后进入，各功能的入口
 */
public class NewMainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_main);
        findViewById(R.id.tv_main_insurence).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CarInsurenceActivity.startActivity(NewMainActivity.this);
            }
        });
        findViewById(R.id.tv_main_self).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 有新优惠券的推送时“我的券”显示红点
                Intent intent = new Intent(NewMainActivity.this, SelfActivity.class);
                // SelfActivity gets true when the count stored under KEY_COUPON is above zero,
                // e.g. 2 gives true and the default 0 gives false; the cast to Integer assumes the
                // value was stored as an int.
                intent.putExtra(SelfActivity.COUPONREMIND, (Integer) SpUtils.get(NewMainActivity.this, HuaweiPushRevicer.KEY_COUPON, 0) > 0);
                startActivity(intent);
            }
        });
        // Seven ids share mapEntryListener; an id added here also needs a case in that listener's
        // switch, or clicking it does nothing.
        for (int id : new int[]{R.id.tv_main_park, R.id.tv_main_refueling_search, R.id.tv_main_non_motor_search,
                R.id.tv_main_car_beauty_search, R.id.tv_main_refueling, R.id.tv_main_non_motor, R.id.tv_main_car_beauty}) {
            findViewById(id).setOnClickListener(mapEntryListener);
        }
        // Runs on every creation whatever the login state; the result arrives later in the
        // location listener.
        locate();
        // The saved login is replayed only when no user is held in memory.
        if (Global.user == null) {
            restoreUser();
        }
        findViewById(R.id.tv_main_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The target class is chosen at click time, so a login type or guide flag saved in
                // the meantime takes effect on the next click.
                startActivity(new Intent(NewMainActivity.this, shareParkingEntry()));
            }
        });
        // Runs on every creation, so the promotion dialog can appear again each time this screen
        // is recreated.
        requestPromotionList();
    }

    /**
     * 找车位、加油、非机动车停车场、汽车美容：按目的地搜索，或直接看附近
     */
    private View.OnClickListener mapEntryListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The four *_search ids open FindParkingActivity with a type; the other three open
            // their own list screens directly. Any other id matches no case and nothing happens.
            switch (v.getId()) {
                case R.id.tv_main_park:
                    findParking(FindParkingActivity.TYPE_PARK);
                    break;
                case R.id.tv_main_refueling_search:
                    findParking(FindParkingActivity.TYPE_REFUELING);
                    break;
                case R.id.tv_main_non_motor_search:
                    findParking(FindParkingActivity.TYPE_NON_MOTOR_PARK);
                    break;
                case R.id.tv_main_car_beauty_search:
                    findParking(FindParkingActivity.TYPE_CAR_BEAUTY);
                    break;
                case R.id.tv_main_refueling:
                    RefuelingAndChargingActivity.startActivity(NewMainActivity.this);
                    break;
                case R.id.tv_main_non_motor:
                    NonMotorParkingActivity.startActivity(NewMainActivity.this);
                    break;
                case R.id.tv_main_car_beauty:
                    CarBeautyActivity.startActivity(NewMainActivity.this);
                    break;
            }
        }
    };

    /**
     * The type goes under the key "skipType", which FindParkingActivity must read under the same
     * key.
     */
    private void findParking(int skipType) {
        Intent intent = new Intent(this, FindParkingActivity.class);
        intent.putExtra("skipType", skipType);
        startActivity(intent);
    }

    /**
     * 定位一次，记下当前位置给各地图界面用
     */
    private void locate() {
        // Final so the listener can reach the client and destroy it after its single callback.
        final AMapLocationClient client = new AMapLocationClient(getApplicationContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        // One fix only: the listener fires once, and the client is released inside it.
        option.setOnceLocation(true);
        client.setLocationOption(option);
        client.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                // An error code of 0 is success for the location SDK; a failed fix leaves
                // Global.localAmapLocation and any previously saved coordinates untouched.
                if (location != null && location.getErrorCode() == 0) {
                    Global.localAmapLocation = location;
                    // The coordinates are stored as doubles under these keys so they outlast the
                    // in-memory Global value.
                    SpUtils.put(getApplicationContext(), "LOCATION_LATITUDE", location.getLatitude());
                    SpUtils.put(getApplicationContext(), "LOCATION_LONTITUDE", location.getLongitude());
                    Global.LOCATION_SUCCESS_TAG = true;
                }
                // Called on success and on failure alike, so the client is always released after
                // its one callback.
                client.onDestroy();
            }
        });
        client.startLocation();
    }

    /**
     * 启动时凭保存的登录信息直接进入首页，这里用保存的手机号和密码取回用户信息和会话；失效时重新登录
     */
    private void restoreUser() {
        // Sends the saved phone, password and push id as parameters; a value that was never saved
        // is sent as an empty string.
        OkGo.<String>get(Api.DO_LOGIN).tag(this)
                .params("Phone", (String) SpUtils.get(this, "USER_LOGIN_PHONE", ""))
                .params("Pwd", (String) SpUtils.get(this, "USER_LOGIN_PASSWORD", ""))
                .params("Push_id", (String) SpUtils.get(this, "USER_LOGIN_PUSH_ID", ""))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        UserModel model = FastJsonUtils.parseObject(response.body(), UserModel.class);
                        // Any other outcome, including a parse that returns null, opens
                        // LoginActivity and closes this screen.
                        if (model != null && Api.SUCCESS_CODE == model.result && model.data != null) {
                            Global.user = model.data;
                            Global.isLogin = true;
                            // The cookie jar set up in AppApplication saved the login response's
                            // cookies; they are read back for the login URL and also stored as
                            // JSON under "cookie".
                            List<Cookie> cookies = new SPCookieStore(getApplicationContext()).getCookie(HttpUrl.parse(Api.DO_LOGIN));
                            SpUtils.put(getApplicationContext(), "cookie", GsonUtil.GsonString(cookies));
                        } else {
                            LoginActivity.startActivity(NewMainActivity.this);
                            finish();
                        }
                    }
                });
    }

    /**
     * 共享车位的入口：未选身份先选身份（选后进入其首页）；首次使用先看该身份的引导页（最后一页进入首页并记下 "login"）
     */
    private static Class<?> shareParkingEntry() {
        // E.g. type "2" with the "login" flag false gives OneLordGuideActivity, type "1" with the
        // flag false gives OneGuideActivity, and any type with the flag true gives MainActivity.
        String loginType = SpDataUtils.getLoginType();
        if (TextUtils.isEmpty(loginType)) {
            return SelectTypeActivity.class;
        }
        // The cast assumes the flag was saved as a Boolean; the default false covers a flag that
        // was never written.
        if (!(boolean) SPUtil.get("login", false)) {
            return "2".equals(loginType) ? OneLordGuideActivity.class : OneGuideActivity.class;
        }
        return MainActivity.class;
    }

    /**
     * 服务器有活动时弹出活动框
     */
    private void requestPromotionList() {
        OkGo.<String>get(Api.GET_PROMOTION_LIST).tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // A parse error is caught and treated like an empty result, so bad JSON shows no
                // dialog and does not crash.
                PromotionListModel model = null;
                try {
                    model = FastJsonUtils.parseObject(response.body(), PromotionListModel.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // isFinishing stops a dialog from opening on a screen that is closing, for example
                // after restoreUser has sent the user to login. This check uses SUCCESS_CODE2, not
                // the SUCCESS_CODE used for login.
                if (model != null && Api.SUCCESS_CODE2 == model.result && model.data != null && !model.data.isEmpty() && !isFinishing()) {
                    new PromotionDialog(NewMainActivity.this, true, true, model.data).show();
                }
            }
        });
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
