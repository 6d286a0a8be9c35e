/*
 * Shows the parking payment screen, where the user marks a payment method and is then sent to that
 * wallet app. The selected state of the Alipay and WeChat icons is the only state passed from
 * selectPay to goPay, so selectPay must run first or goPay only warns. goPay just opens the
 * installed Alipay or WeChat client through its URI scheme; no order or amount is sent from here.
 */
package com.example.xunchewei.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.xunchewei.R;
import com.example.xunchewei.utils.AppUtil;
import com.example.xunchewei.utils.ToastUtil;

import java.text.DecimalFormat;

/**
 * 停车缴费支付方式界面
 */

public class GasParkPayActivity extends BaseActivity {

    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.layout_back)
    LinearLayout layoutBack;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.parking_name)
    TextView parkingNameTv;

    @BindView(R.id.pay_by_alipay_iv)
    ImageView oilPayByAlipayIv;
    @BindView(R.id.pay_by_weixin_iv)
    ImageView oilPayByWeixinIv;
    @BindView(R.id.pay_by_unionpay_iv)
    ImageView oilPayByUnionPayIv;

    private DecimalFormat orderPriceDecimalFormat = new DecimalFormat("0.00");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_park_pay_order);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        titleTv.setText("停车缴费");
    }

    /**
     * Reads the clicked view's tag as a number, so the tag must be a numeric String; a null or
     * non-numeric tag throws NumberFormatException. Tag 1 or 2 selects one icon and clears the
     * other, tag 3 only shows a notice and keeps the current choice, and any other number does
     * nothing.
     */
    public void selectPay(View view) {
        int tag = Integer.parseInt((String) view.getTag());
        if (tag == 1) {// alipay
            oilPayByWeixinIv.setSelected(false);
            oilPayByAlipayIv.setSelected(true);
        } else if (tag == 2) {//Weixin
            oilPayByWeixinIv.setSelected(true);
            oilPayByAlipayIv.setSelected(false);
        } else if (tag == 3){
            ToastUtil.show(this,"正在建设中!");
        }
    }

    /**
     * Only the back layout finishes the screen; the right layout is bound to this method too but
     * falls into the empty default branch.
     */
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
        // selectPay never leaves both icons selected, so at most one of the two branches below can
        // apply.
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
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setData(Uri.parse("alipays://"));
        startActivity(intent);
    }

    private void openWeixin() {
        if (!AppUtil.isInstalledApk(getApplicationContext(), "com.tencent.mm")) {
            ToastUtil.show(this, "请先安装微信客户端");
            return;
        }
        android.content.Intent intent = new android.content.Intent(Intent.ACTION_VIEW);
        intent.setFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setData(Uri.parse("weixin://"));
        startActivity(intent);
    }
}
