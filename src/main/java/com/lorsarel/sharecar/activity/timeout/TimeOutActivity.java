/*
 * Shows an order's overtime details and lets the user pick a paid overtime tier, then starts
 * payment for that tier through WeChat or Alipay. initData reads the order and the tier list from
 * intent extras as JSON and hands that list to TimeSelectPayAdapter. Either a row click or the
 * adapter's selectTime callback stores the chosen tier's id and label. The pay button passes the
 * parsed price, order number and tier id to the presenter. wxPayGood and payGood start the
 * matching payment client, and a reported success on either route posts a PaySuccessBean and
 * closes the screen.
 */
package com.lorsarel.sharecar.activity.timeout;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talmevan.baselib.base.activity.BaseMvpActivity;
import com.talmevan.baselib.bean.OrderDetailBean;
import com.talmevan.baselib.bean.PriceTimeoutBean1;
import com.talmevan.baselib.bean.WXPayResp;
import com.talmevan.baselib.utils.GsonUtil;
import com.talmevan.baselib.utils.SPUtil;
import com.talmevan.baselib.utils.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.lorsarel.sharecar.R;
import com.lorsarel.sharecar.adapter.TimeSelectPayAdapter;
import com.lorsarel.sharecar.bean.PayEventMsg;
import com.lorsarel.sharecar.bean.PaySuccessBean;
import com.lorsarel.sharecar.contract.ITimeOutView;
import com.lorsarel.sharecar.presenter.TimeoutPresenter;
import com.lorsarel.sharecar.utils.AliPayUtils;
import com.lorsarel.sharecar.utils.SpDataUtils;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 超时支付
 */
public class TimeOutActivity extends BaseMvpActivity<TimeoutPresenter> implements ITimeOutView, AliPayUtils.AliPlayInterface, TimeSelectPayAdapter.ITimeSelect {

    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_sx_time)
    TextView tvSxTime;
    @BindView(R.id.tv_cs_time)
    TextView tvCsTime;
    @BindView(R.id.ll_zfsj)
    LinearLayout llZfsj;
    @BindView(R.id.rl_select_time)
    RecyclerView rlSelectTime;
    @BindView(R.id.tv_pay)
    TextView tvPay;

    /**
     * Id and label of the chosen tier. They are 0 and null until a tier is picked, and
     * onViewClicked reads both.
     */
    private int timeOutSettingId;
    private String timeAndPrice;

    private TimeSelectPayAdapter timeSelectPayAdapter;

    private List<PriceTimeoutBean1> priceTimeoutBean1List;
    private AliPayUtils aliPayUtils;
    private IWXAPI api;
    private PayReq req;
    private OrderDetailBean orderData;

    @Override
    protected TimeoutPresenter createPresenter() {
        return new TimeoutPresenter(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_time_out1;
    }

    @Override
    public void initData() {
        super.initData();
        setTitle("超时支付");
        aliPayUtils = new AliPayUtils(this);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
        req = new PayReq();
        // The order arrives as JSON under the orderData extra, and its begin time and expire
        // minutes fill the two header fields.
        orderData = GsonUtil.GsonToBean(getIntentExtra("orderData"), OrderDetailBean.class);
        tvSxTime.setText(orderData.getBegin_time() + "");
        tvCsTime.setText(orderData.getExpire_minutes() + "（分钟）");
        tvOrderNum.setText(getIntentExtra("orderNum"));
        // The same list instance backs the adapter, so editing its beans and then calling
        // notifyDataSetChanged redraws the rows.
        priceTimeoutBean1List = GsonUtil.parseString2List(getIntentExtra("content"), PriceTimeoutBean1.class);
        timeSelectPayAdapter = new TimeSelectPayAdapter(priceTimeoutBean1List);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rlSelectTime.setLayoutManager(mLayoutManager);
        rlSelectTime.setAdapter(timeSelectPayAdapter);
        // Rows with isValid 0 cannot be picked. Any other row becomes the only one marked as the
        // default payment, and its id and label become the pay target.
        timeSelectPayAdapter.setOnItemClickListener((adapter, view, i) -> {
            if (priceTimeoutBean1List.get(i).getIsValid() == 0) {
                showError("当前时段不可选择，请选择其他时段");
            } else {
                for (PriceTimeoutBean1 bean : priceTimeoutBean1List) {
                    bean.setDefaultPay(0);
                }
                priceTimeoutBean1List.get(i).setDefaultPay(1);
                timeSelectPayAdapter.notifyDataSetChanged();
                timeOutSettingId = priceTimeoutBean1List.get(i).getTimeOutSettingId();
                timeAndPrice = priceTimeoutBean1List.get(i).getTimeAndPrice();
            }
        });
        // A second way to choose: the adapter can report a tier through selectTime, which sets the
        // same two fields as a row click.
        timeSelectPayAdapter.setiTimeSelect(this);
        // Login type 2 hides the pay button. Types 1 and 3, and any other value, leave it visible.
        if (SpDataUtils.getLoginType().equals("1")) {
        } else if (SpDataUtils.getLoginType().equals("2")) {
            tvPay.setVisibility(View.GONE);
        } else if (SpDataUtils.getLoginType().equals("3")) {
        }
    }


    @OnClick(R.id.tv_pay)
    public void onViewClicked() {
        // Takes the second space-separated token of the label and drops its last character. For a
        // label "A 12X" this yields "12". A label with no space throws
        // ArrayIndexOutOfBoundsException here.
        String minutesAndPrice = timeAndPrice.split(" ")[1];
        minutesAndPrice = minutesAndPrice.substring(0, minutesAndPrice.length() - 1);
        presenter.bottomSZDMDialog(minutesAndPrice, getIntentExtra("orderNum"), String.valueOf(timeOutSettingId));
    }

    @Override
    public void error(String msg) {
        showError(msg);
    }

    //微信
    @Override
    public void wxPayGood(WXPayResp msg) {
        // Copies each field of the server's WeChat response into the PayReq built once in
        // initData, then hands it to the WeChat client.
        req.appId = msg.getAppid();
        req.nonceStr = msg.getNoncestr();
        req.partnerId = msg.getPartnerid();
        req.prepayId = msg.getPrepayid();
        req.packageValue = msg.getPackageX();
        req.sign = msg.getSign();
        req.timeStamp = msg.getTimestamp();
        api.sendReq(req);
        // Set only after sendReq, recording in SPUtil that a timeout payment was started.
        SPUtil.put("isTimeOutPay", true);
    }

    //支付宝
    @Override
    public void payGood(String orderInfo) {
        // Passes the order string to AliPayUtils with this activity as the AliPlayInterface
        // receiver.
        aliPayUtils.payGood(orderInfo, this);
    }

    @Override
    public void ensureing() {
    }

    @Override
    public void fail() {
        showError("支付失败");
    }

    //支付宝回调
    @Override
    public void success(String resultStatus, HashMap<String, String> result) {
        // Alipay success shows the leave-within-15-minutes notice, posts PaySuccessBean("成功", 666)
        // on EventBus and closes the screen. resultStatus and result are not inspected.
        showError("支付成功，请在15分钟内离场！");
        EventBus.getDefault().post(new PaySuccessBean("成功", 666));
        finish();
    }

    //微信回调
    @Subscribe
    public void onEvent(PayEventMsg payEventMsg) {
        // Only errCode 0 is acted on. Any other code leaves the screen open and shows no message.
        if (payEventMsg.getErrCode() == 0) {
            //支付成功
            ToastUtils.SingleToastUtil(TimeOutActivity.this, "支付成功，请在15分钟内离场！");
            EventBus.getDefault().post(new PaySuccessBean("成功", 666));
            finish();
        }
    }

    /**
     * Adapter callback that sets the same fields as a row click but changes no row's defaultPay
     * flag and triggers no redraw.
     */
    @Override
    public void selectTime(PriceTimeoutBean1 priceTimeoutBean1) {
        this.timeOutSettingId = priceTimeoutBean1.getTimeOutSettingId();//超时阶梯id
        this.timeAndPrice = priceTimeoutBean1.getTimeAndPrice();
    }

}
