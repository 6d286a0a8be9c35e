/*
 * Shows the "my" screen. On creation it reads three boolean intent extras into the reminder flags,
 * shows or hides the matching badge icons, and fills the avatar and nickname from the global
 * logged-in user. Row taps open other screens through onViewClicked. While its flag is set, the
 * coupon row first goes through tips(), which asks the server to clear the reminder and then opens
 * the coupon list whether or not that worked. The activity is registered on the EventBus from
 * onCreate to onDestroy, and in that window a MessageEvent with flag 4 reloads the avatar.
 */
package com.example.xunchewei.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.xunchewei.R;
import com.example.xunchewei.imageloader.ImageLoader;
import com.example.xunchewei.model.CouponTipsModel;
import com.example.xunchewei.model.MessageEvent;
import com.example.xunchewei.okhttp.LoadingDialogCallback;
import com.example.xunchewei.utils.Api;
import com.example.xunchewei.utils.FastJsonUtils;
import com.example.xunchewei.utils.Global;
import com.example.xunchewei.utils.PushUtils;
import com.example.xunchewei.utils.SpUtils;
import com.example.xunchewei.utils.Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lorsarel.sharecar.activity.share.ShareActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的
 */

public class SelfActivity extends BaseActivity {

    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.layout_back)
    LinearLayout layoutBack;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.layout_right)
    LinearLayout layoutRight;
    @BindView(R.id.user_head_iv)
    ImageView userHeadIv;
    @BindView(R.id.nickname_tv)
    TextView nicknameTv;
    @BindView(R.id.layout_self_center)
    LinearLayout layoutSelfCenter;
    @BindView(R.id.layout_coupon)
    LinearLayout layoutCoupon;
    @BindView(R.id.layout_coupon_remind)
    ImageView layout_coupon_remind;
    @BindView(R.id.layout_integral_remind)
    ImageView layout_integral_remind;
    @BindView(R.id.layout_parking_record)
    LinearLayout layoutParkingRecord;
    @BindView(R.id.layout_feedback)
    LinearLayout layoutFeedback;
    @BindView(R.id.layout_about_xcw)
    LinearLayout layoutAboutXcw;
    @BindView(R.id.layout_setting)
    LinearLayout layoutSetting;
    @BindView(R.id.layout_message)
    LinearLayout layoutMessage;
    @BindView(R.id.layout_fx)
    LinearLayout layout_fx;
    @BindView(R.id.layout_business_cooperation_coupon_remind)
    ImageView layout_business_cooperation_coupon_remind;

    private boolean couponRemind = false; //优惠券是否有提醒
    private boolean integralRemind = false; //积分是否有提醒
    private boolean business_cooperation_Remind = false; //商家合作优惠券是否有提醒

    /**
     * Keys of the boolean extras read in onCreate. A caller puts them on its Intent to show the
     * badges, and a missing key reads as false.
     */
    public static final String COUPONREMIND = "couponRemind";
    public static final String INTEGRALREMIND = "integralRemind";
    public static final String BUSINESSCOOPERATIONREMIND = "businessCooperationRemind";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_self);
        EventBus.getDefault().register(this);
        // Binding must come before initView and initData, because both write to the @BindView
        // fields that ButterKnife.bind fills.
        ButterKnife.bind(this);
        // The flags must be read before initView, which picks each badge's visibility from them.
        couponRemind = getIntent().getBooleanExtra(COUPONREMIND, false);
        integralRemind = getIntent().getBooleanExtra(INTEGRALREMIND, false);
        business_cooperation_Remind = getIntent().getBooleanExtra(BUSINESSCOOPERATIONREMIND, false);
        initView();
        initData();
    }

    private void initView() {
        titleTv.setText("我的");
        if (couponRemind) {
            layout_coupon_remind.setVisibility(View.VISIBLE);
        } else {
            layout_coupon_remind.setVisibility(View.GONE);
        }
        if (integralRemind) {
            layout_integral_remind.setVisibility(View.VISIBLE);
        } else {
            layout_integral_remind.setVisibility(View.GONE);
        }
        if (business_cooperation_Remind) {
            layout_business_cooperation_coupon_remind.setVisibility(View.VISIBLE);
        } else {
            layout_business_cooperation_coupon_remind.setVisibility(View.GONE);
        }
    }

    private void initData() {
        // Skipped entirely when not logged in or when Global.user is null, so the header keeps
        // whatever the layout declares.
        if (Global.isLogin && Global.user != null) {
            // The avatar URL is the API base joined with the user's Headimg value, loaded as a
            // circular image.
            ImageLoader.getInstance().loadCircleImage(this, Api.HEAD_PORTRAIT_URL + Global.user.Headimg, userHeadIv);
            if (!Utils.isEmpty(Global.user.Uname)) {
                nicknameTv.setText(Global.user.Uname);
            } else {
                // Fallback nickname used when Utils.isEmpty reports Uname as empty.
                nicknameTv.setText("寻车位用户");
            }
        }
    }

    /**
     * Launches with no extras, so all three flags read false and every badge starts hidden. A
     * caller that wants badges must build its own Intent carrying the keys above.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, SelfActivity.class);
        context.startActivity(intent);
    }

    @OnClick({R.id.layout_back, R.id.layout_right, R.id.layout_integral, R.id.layout_self_center, R.id.layout_coupon, R.id.layout_parking_record,
            R.id.layout_feedback, R.id.layout_about_xcw, R.id.layout_setting, R.id.layout_message, R.id.layout_fx, R.id.layout_my_order,
            R.id.layout_business_cooperation_coupon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;
            case R.id.layout_integral: //我的积分
                startActivity(new Intent(SelfActivity.this, MyIntegralActivity.class));
                break;
            case R.id.layout_self_center:
                SelfCenterActivity.startActivity(this);
                break;
            case R.id.layout_coupon: //优惠券
                // While the badge flag is true, the tap goes through tips(), and the coupon list
                // opens only once the request returns. After tips() clears the flag, later taps
                // open the list directly.
                if (couponRemind) {
                    tips();
                } else {
                    startActivity(new Intent(SelfActivity.this, MyCouponActivity.class));
                }
                break;
            case R.id.layout_parking_record: //停车记录
                startActivity(new Intent(SelfActivity.this, MyRecordActivity.class));
                break;
            case R.id.layout_feedback: //意见反馈
                startActivity(new Intent(SelfActivity.this, OpinionFeedbackActivity.class));
                break;
            case R.id.layout_about_xcw: //关于应用
                NewAboutAppActivity.startActivity(this);
                break;
            case R.id.layout_setting: //设置
                startActivity(new Intent(SelfActivity.this, SetUpActivity.class));
                break;
            case R.id.layout_message: //消息
                startActivity(new Intent(SelfActivity.this, MessageActivity.class));
                break;
            case R.id.layout_fx: //分享
                startActivity(new Intent(SelfActivity.this, ShareActivity.class));
                break;
            case R.id.layout_my_order: //我的订单
                startActivity(new Intent(SelfActivity.this, MyOrderActivity.class));
                break;
            case R.id.layout_business_cooperation_coupon: //商家优惠券
                startActivity(new Intent(SelfActivity.this, BusinessCooperationCouponActivity.class));
                break;
        }
    }

    private void tips() {
        // Sends a GET carrying the member id stored in preferences under "USER_LOGIN_USER_ID", or
        // an empty string if none is stored. The request is tagged with this activity and handled
        // by a LoadingDialogCallback built on it.
        OkGo.<String>get(Api.COUPONTIPS)
                .tag(this)
                .params("memberid", String.valueOf(SpUtils.get(getApplicationContext(), "USER_LOGIN_USER_ID", "")))
                .execute(new LoadingDialogCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            CouponTipsModel wxPayModel = FastJsonUtils.parseObject(response.body(), CouponTipsModel.class);
                            // The flag is cleared and the badge hidden only when a model is parsed
                            // and its result equals Api.SUCCESS_CODE2. setResult(RESULT_OK) tells
                            // a caller that started this screen for a result that the coupon
                            // reminder was cleared.
                            if (wxPayModel != null && Api.SUCCESS_CODE2 == wxPayModel.result) {
                                couponRemind = false;
                                layout_coupon_remind.setVisibility(View.GONE);
                                setResult(RESULT_OK);
                            }
                        } catch (Exception e) {
                            // A parse failure is only printed, so control still falls through to
                            // the steps below.
                            e.printStackTrace();
                        }
                        // These steps run whatever the parse produced. The stored "key_coupon"
                        // value is reset to 0 and PushUtils.setBadgeNum is called, and then the
                        // coupon list opens.
                        SpUtils.put(SelfActivity.this, "key_coupon", 0);
                        PushUtils.setBadgeNum(SelfActivity.this);
                        startActivity(new Intent(SelfActivity.this, MyCouponActivity.class));
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                        // On a failed request the flag and badge stay as they were, yet the coupon
                        // list still opens, so the next tap calls tips() again.
                        startActivity(new Intent(SelfActivity.this, MyCouponActivity.class));
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate. Without it, the bus would keep a reference to
        // this destroyed activity and keep delivering events to it.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        // 根据flag判断是谁发来的消息
        if (event.getFlag() == 4) {
            // Flag 4 reloads only the avatar, from the current Global.user.Headimg. The nickname
            // is not refreshed here.
            ImageLoader.getInstance().loadCircleImage(this, Api.HEAD_PORTRAIT_URL + Global.user.Headimg, userHeadIv);
        }
    }

}
