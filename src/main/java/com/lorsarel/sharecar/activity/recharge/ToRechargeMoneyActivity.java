/*
 * Recharges the account. Tapping an amount in the presenter's list writes a "¥N.00" label. Picking
 * WeChat or Alipay sets presenter.type to "1" or "2", and the commit button hands the amount to
 * presenter.save. The presenter answers with wxPayGood, whose server fields are copied into a
 * PayReq and sent through the WeChat API, or with payGood, whose order string goes to AliPayUtils.
 * The Alipay outcome returns through success or fail, and success closes the screen. The right
 * title text opens the recharge history.
 */
package com.lorsarel.sharecar.activity.recharge;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.talmevan.baselib.base.activity.BaseMvpActivity;
import com.talmevan.baselib.bean.WXPayResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.lorsarel.sharecar.R;
import com.lorsarel.sharecar.contract.IToRechargeMoneyView;
import com.lorsarel.sharecar.presenter.ToRechargeMoneyPresenter;
import com.lorsarel.sharecar.utils.AliPayUtils;

import java.util.HashMap;

/**
 * 充值：选金额和支付方式（微信/支付宝），下单后调起支付
 */
public class ToRechargeMoneyActivity extends BaseMvpActivity<ToRechargeMoneyPresenter> implements IToRechargeMoneyView,
        AliPayUtils.AliPlayInterface, View.OnClickListener {
    TextView tvGetMoney;
    TextView tvWx;
    TextView tvZfb;

    /**
     * Created and registered in initData, so wxPayGood relies on initData having run first.
     */
    private IWXAPI api;
    /**
     * Also created in initData; payGood hands it the order string with this activity as the result
     * listener.
     */
    private AliPayUtils aliPayUtils;

    @Override
    protected ToRechargeMoneyPresenter createPresenter() {
        return new ToRechargeMoneyPresenter(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_to_get_money;
    }

    @Override
    public void initView() {
        tvGetMoney = findViewById(R.id.tv_get_money);
        tvWx = findViewById(R.id.tv_wx);
        tvZfb = findViewById(R.id.tv_zfb);
        ((Button) findViewById(R.id.btn_commit)).setText("充值");
        for (int id : new int[]{R.id.tv_wx, R.id.tv_zfb, R.id.btn_commit}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void initData() {
        setTitle("充值");
        setRightTextView("充值记录", null);
        aliPayUtils = new AliPayUtils(this);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.registerApp("YOUR_WX_APP_ID");
        presenter.initAdapter((RecyclerView) findViewById(R.id.rv_list));
        // Selecting an amount marks that position in the adapter, redraws the whole list and
        // rewrites the amount label, which is where the commit button reads the amount from.
        presenter.moneyCountAdapter.setOnItemClickListener((adapter, view, position) -> {
            presenter.moneyCountAdapter.setSelectPos(position);
            presenter.moneyCountAdapter.notifyDataSetChanged();
            // For an item 50 the label becomes "¥50.00", the form btn_commit later splits back
            // apart.
            tvGetMoney.setText("¥" + presenter.moneyCountAdapter.getData().get(position) + ".00");
        });
    }

    @Override
    public void clickRightTextView() {
        doAcitivity(RechargeMoneyDetailActivity.class);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_wx:
                choose("1", tvWx, tvZfb);
                break;
            case R.id.tv_zfb:
                choose("2", tvZfb, tvWx);
                break;
            case R.id.btn_commit:
                // Splitting on "¥" and taking index 1 keeps the number after the sign, so "¥50.00"
                // sends "50.00"; the label must contain "¥" for index 1 to exist.
                presenter.save(getText(tvGetMoney).split("¥")[1]);
                break;
        }
    }

    /**
     * 支付方式：1 微信，2 支付宝
     */
    private void choose(String type, TextView chosen, TextView other) {
        // Records the chosen method on the presenter, then gives the chosen view white text and
        // the button background while the other gets dark text and no background.
        presenter.type = type;
        chosen.setTextColor(getResources().getColor(R.color.white));
        other.setTextColor(getResources().getColor(R.color.color_333));
        chosen.setBackground(getResources().getDrawable(R.drawable.btn_commite));
        other.setBackground(null);
    }

    @Override
    public void wxPayGood(WXPayResp resp) {
        // Each field of the server's prepay response is copied unchanged into the WeChat request
        // before it is sent.
        PayReq req = new PayReq();
        req.appId = resp.getAppid();
        req.nonceStr = resp.getNoncestr();
        req.partnerId = resp.getPartnerid();
        req.prepayId = resp.getPrepayid();
        req.packageValue = resp.getPackageX();
        req.sign = resp.getSign();
        req.timeStamp = resp.getTimestamp();
        api.sendReq(req);
    }

    @Override
    public void payGood(String pay) {
        aliPayUtils.payGood(pay, this);
    }

    /**
     * Reports success and closes the screen; result and resultMap are not read.
     */
    @Override
    public void success(String result, HashMap<String, String> resultMap) {
        showError("支付成功");
        finish();
    }

    @Override
    public void fail() {
        showError("支付失败");
    }

    /**
     * Nothing happens on this callback.
     */
    @Override
    public void ensureing() {
    }

    @Override
    public void error(String msg) {
        showError(msg);
    }
}
