/*
 * Lets the user pay a gas or car-beauty order passed in the intent, showing the matching summary
 * panel and title. The user marks Alipay or WeChat with selectPay; goPay checks that the client
 * app is installed and then payOrder asks the server to create the payment, sending amount, order
 * number, method and the device's local IP. For WeChat the reply becomes a PayReq sent through the
 * shared WeChat API; for Alipay the reply string is paid with PayTask on a worker thread and the
 * result returns to mHandler. A 9000 Alipay status or any new intent sets RESULT_OK and finishes.
 */
package com.example.xunchewei.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.example.xunchewei.R;
import com.example.xunchewei.application.AppApplication;
import com.example.xunchewei.model.BaseResponse;
import com.example.xunchewei.model.GasOrder;
import com.example.xunchewei.model.PayResult;
import com.example.xunchewei.okhttp.LoadingDialogCallback;
import com.example.xunchewei.utils.Api;
import com.example.xunchewei.utils.AppUtil;
import com.example.xunchewei.utils.Constants;
import com.example.xunchewei.utils.FastJsonUtils;
import com.example.xunchewei.utils.Logger;
import com.example.xunchewei.utils.ToastUtil;
import com.example.xunchewei.utils.Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.Map;

/**
 * 支付方式界面
 */

public class GasPaySelectTypeActivity extends BaseActivity {

    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.layout_back)
    LinearLayout layoutBack;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.oil_gun_tv)
    TextView oilGunTv;
    @BindView(R.id.oil_type_num_tv)
    TextView oilTypeTv;
    @BindView(R.id.order_pay_money_tv)
    TextView oilPayMoneyTv;
    @BindView(R.id.beauty_order_pay_money_tv)
    TextView beautyPayMoneyTv;
    @BindView(R.id.car_beauty_name_tv)
    TextView beautyNameTv;
    @BindView(R.id.pay_by_gas_station_ll)
    LinearLayout payGasOilLL;
    @BindView(R.id.pay_by_car_beauty_ll)
    LinearLayout payCarBeautyLL;
    @BindView(R.id.pay_by_alipay_iv)
    ImageView oilPayByAlipayIv;
    @BindView(R.id.pay_by_weixin_iv)
    ImageView oilPayByWeixinIv;

    /**
     * 1 means car beauty and 2 means gas; any other value, including the default 0, leaves both
     * panels as the layout has them and sets no title.
     */
    private int fromType;
    /**
     * Required: onCreate finishes at once without it, and every later method reads it without a
     * null check.
     */
    private GasOrder mGasOrder;
    private AppApplication appApplication;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gas_select_paytype);
        ButterKnife.bind(this);

        appApplication = (AppApplication) getApplication();

        mGasOrder = (GasOrder) getIntent().getSerializableExtra("gasOrderDetail");

        // The return keeps initView from running, since it would dereference the missing order.
        if (mGasOrder == null) {
            finish();
            return;
        }
        fromType = getIntent().getIntExtra("FROM_CAR_BEAUTY_OR_GAS_STATION", 0);
        if (fromType == 1) {
            payGasOilLL.setVisibility(View.GONE);
            payCarBeautyLL.setVisibility(View.VISIBLE);
        } else if (fromType == 2) {
            payGasOilLL.setVisibility(View.VISIBLE);
            payCarBeautyLL.setVisibility(View.GONE);
        }
        initView();
    }

    /**
     * Fills only the panel chosen in onCreate. The amount is shown after a yuan sign and the oil
     * type gets a trailing "#", so an oilType of 92 shows as "92#".
     */
    private void initView() {
        if (fromType == 1) {
            titleTv.setText(R.string.item_car_beauty);
            beautyNameTv.setText(mGasOrder.beautyName);
            beautyPayMoneyTv.setText("¥ " + mGasOrder.payMoney);
        } else if (fromType == 2) {
            titleTv.setText(R.string.item_jiayou);
            oilTypeTv.setText(mGasOrder.oilType + "#");
            oilGunTv.setText(mGasOrder.oilGun);
            oilPayMoneyTv.setText("¥ " + mGasOrder.payMoney);
        }
    }


    /**
     * Same tag rule as the parking screen, but only tags 1 and 2 act; tag 3 and all other numbers
     * are ignored, and a non-numeric tag throws.
     */
    public void selectPay(View view) {
        int tag = Integer.parseInt((String) view.getTag());
        if (tag == 1) {// alipay
            oilPayByWeixinIv.setSelected(false);
            oilPayByAlipayIv.setSelected(true);
        } else if (tag == 2) {//Weixin
            oilPayByWeixinIv.setSelected(true);
            oilPayByAlipayIv.setSelected(false);
        }
    }

    @OnClick({R.id.layout_back, R.id.layout_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;
            default:
                break;
        }
    }

    public void goPay(View view) {
        if (!oilPayByAlipayIv.isSelected() && !oilPayByWeixinIv.isSelected()) {
            ToastUtil.show(this, "请选择支付方式");
            return;
        }
        if (oilPayByAlipayIv.isSelected()) { //选择支付宝支付
            openAlipay();
        } else if (oilPayByWeixinIv.isSelected()) { //选择微信支付
            openWeixin();
        }
    }

    private void openAlipay() {
        if (!AppUtil.isInstalledApk(getApplicationContext(), "com.eg.android.AlipayGphone")) {
            ToastUtil.show(this, "请先安装支付宝客户端");
            return;
        }
        // The Chinese method name passed here is both sent to the server and compared in the
        // response callback, so both spellings must stay identical.
        payOrder("支付宝");
    }

    private void openWeixin() {
        if (!AppUtil.isInstalledApk(getApplicationContext(), "com.tencent.mm")) {
            ToastUtil.show(this, "请先安装微信客户端");
            return;
        }
        // 微信客户端需支持支付 API 版本
        if (AppApplication.getWechatApi().getWXAppSupportAPI() < 570425345) {
            ToastUtil.show(this, "该微信客户端版本不支持支付功能");
            return;
        }
        payOrder("微信");
    }

    private void payOrder(final String payType) {
        // Posts the amount, order number and payment method, with the local IP from
        // getLocalIpAddress in the app_ip header (an empty string when none is found). The
        // callback shows a loading dialog while the request runs.
        OkGo.<String>post(Api.PAY_ORDER)
                .tag(this)
                .headers("app_ip", getLocalIpAddress())
                .params("money", mGasOrder.payMoney)
                .params("orderNo", mGasOrder.orderNo)
                .params("payType", payType)
                .execute(new LoadingDialogCallback(GasPaySelectTypeActivity.this, Constants.LOADING_TXT) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            BaseResponse baseResponse = FastJsonUtils.parseObject(
                                    response.body(), BaseResponse.class);
                            // A reply that parses to null ends silently, with no notice to the
                            // user.
                            if (baseResponse != null) {
                                // Any result code other than SUCCESS_CODE2 only shows the server's
                                // message, and nothing when that message is empty.
                                if (Api.SUCCESS_CODE2 == baseResponse.result) {
                                    if (payType.equals("微信")) {
                                        // data must be a map here; if it is not, the cast throws
                                        // and the catch below reports payment failure. A missing
                                        // key leaves that PayReq field null.
                                        Map wxDataMap = (Map) baseResponse.data;
                                        PayReq request = new PayReq();
                                        request.appId = (String) wxDataMap.get("appid");
                                        request.partnerId = (String) wxDataMap.get("partnerid");
                                        request.prepayId = (String) wxDataMap.get("prepayid");
                                        request.nonceStr = (String) wxDataMap.get("noncestr");
                                        request.timeStamp = (String) wxDataMap.get("timestamp");
                                        request.packageValue = (String) wxDataMap.get("package");
                                        request.sign = (String) wxDataMap.get("sign");
                                        request.extData = "app data";
                                        // Hands the request to the WeChat client; no WeChat result
                                        // is read in this class, and onNewIntent is the other path
                                        // here that ends the screen with RESULT_OK.
                                        AppApplication.getWechatApi().sendReq(request);
                                    } else if (payType.equals("支付宝")) {
                                        // For Alipay, data must be the signed order string; a
                                        // non-String value throws into the catch below.
                                        final String order = (String) baseResponse.data;
                                        Log.i("msp--------", order);
                                        // payV2 blocks until the Alipay flow ends, so it runs on a
                                        // new thread and its result map goes back to the main
                                        // thread through mHandler.
                                        Runnable payRunnable = new Runnable() {

                                            @Override
                                            public void run() {
                                                PayTask alipay = new PayTask(GasPaySelectTypeActivity.this);
                                                Map<String, String> result = alipay.payV2(order, true);
                                                Log.i("msp--------", result.toString());
                                                Message msg = new Message();
                                                msg.what = SDK_PAY_FLAG;
                                                msg.obj = result;
                                                mHandler.sendMessage(msg);
                                            }
                                        };
                                        Thread payThread = new Thread(payRunnable);
                                        payThread.start();
                                    }
                                } else {
                                    if (!Utils.isEmpty(baseResponse.msg)) {
                                        ToastUtil.show(GasPaySelectTypeActivity.this, baseResponse.msg);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // Parse or cast failures in the response end here and are logged only
                            // in debug builds. The user is told that payment failed.
                            if (Logger.isDebugable()) {
                                Logger.d("xunchewei", "requestGasStation error", e);
                            }
                            ToastUtil.show(GasPaySelectTypeActivity.this, "支付失败");
                        }
                    }
                });
    }

    /**
     * Returns the device's IPv4 address for the request header. On mobile data it scans every
     * network interface; on Wi-Fi it converts the address Wi-Fi reports; with no connected
     * network, another network type, a socket error or no match it returns "".
     */
    private String getLocalIpAddress() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetInfo != null && activeNetInfo.isConnected()) {
            if (activeNetInfo.getType() == ConnectivityManager.TYPE_MOBILE) {//GPRS
                try {
                    for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                        NetworkInterface networkInterface = en.nextElement();
                        for (Enumeration<InetAddress> enAddress = networkInterface.getInetAddresses(); enAddress.hasMoreElements(); ) {
                            InetAddress inetAddress = enAddress.nextElement();
                            // The first non-loopback IPv4 address found is returned, so the
                            // interface enumeration order decides which one is used.
                            if (!inetAddress.isLoopbackAddress() && (inetAddress instanceof Inet4Address)) {
                                return inetAddress.getHostAddress();
                            }
                        }
                    }
                } catch (SocketException e) {
                    e.printStackTrace();
                }

            } else if (activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {//WIFI
                WifiManager wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                // Android reports the Wi-Fi address as an int with the first octet in its lowest
                // byte, which is why the conversion below reads the low byte first.
                int ipAddress = wifiInfo.getIpAddress();
                String ip = intIP2StringIP(ipAddress);
                return ip;
            }
        }
        return "";
    }

    public static String intIP2StringIP(int ip) {
        return (ip & 0xFF) + "." + ((ip >> 8) & 0xFF) + "." + ((ip >> 16) & 0xFF)
                + "." + (ip >> 24 & 0xFF);
    }


    /**
     * The what value of the single message type that mHandler acts on.
     */
    private static final int SDK_PAY_FLAG = 1;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // The unchecked cast holds because only the payment thread posts SDK_PAY_FLAG,
                    // always with the map returned by payV2.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(GasPaySelectTypeActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        // The result is set before finish so the calling screen receives
                        // RESULT_OK; any other status leaves this screen open so the user can try
                        // again.
                        setResult(Activity.RESULT_OK);
                        finish();
                    } else {
                        Toast.makeText(GasPaySelectTypeActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setResult(Activity.RESULT_OK);
        finish();
    }
}
