/*
 * Withdrawal screen: the presenter fills rvList with amounts, and tapping one writes it into
 * tvGetMoney as "¥N.00". The two channel tabs set presenter.type, and commit checks that label
 * against the stored balance before calling presenter.cashOut. The presenter gets this activity as
 * both context and view, and answers through wxPayGood or payGood. wxPayGood sends a filled PayReq
 * through the WeChat SDK, while payGood hands the response to AliPayUtils, which reports back
 * through fail and success.
 */
package com.lorsarel.sharecar.activity.getmoney;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talmevan.baselib.base.activity.BaseMvpActivity;
import com.talmevan.baselib.bean.GetCarBean;
import com.talmevan.baselib.bean.WXPayResp;
import com.talmevan.baselib.utils.SPUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.lorsarel.sharecar.R;
import com.lorsarel.sharecar.contract.IToGetMoneyView;
import com.lorsarel.sharecar.presenter.ToGetMoneyPresenter;
import com.lorsarel.sharecar.utils.AliPayUtils;

import java.util.HashMap;

public class ToGetMoneyActivity extends BaseMvpActivity<ToGetMoneyPresenter> implements IToGetMoneyView, AliPayUtils.AliPlayInterface {
    @BindView(R.id.tv_get_money)
    TextView tvGetMoney;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_wx)
    TextView tvWx;
    @BindView(R.id.tv_zfb)
    TextView tvZfb;
    @BindView(R.id.btn_commit)
    Button btnCommit;

    private GetCarBean getCarBean;
    /**
     * One request object is reused for every wxPayGood call, which overwrites each field it sends;
     * it and api are only set up in initData.
     */
    private PayReq req;
    private IWXAPI api;
    private AliPayUtils aliPayUtils;

    @Override
    protected ToGetMoneyPresenter createPresenter() {
        return new ToGetMoneyPresenter(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_to_get_money;
    }

    @Override
    public void initData() {
        super.initData();
        setTitle("提现");
        setRightTextView("提现记录", null);
        aliPayUtils = new AliPayUtils(this);
        // The app is registered with the SDK here, before api.sendReq is used in wxPayGood.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.registerApp("YOUR_WX_APP_ID");
        req = new PayReq();
        // initAdapter has to run first, since the next line reads presenter.moneyCountAdapter.
        presenter.initAdapter(rvList);
        presenter.moneyCountAdapter.setOnItemClickListener((adapter, view, position) -> {
            presenter.moneyCountAdapter.setSelectPos(position);
            presenter.moneyCountAdapter.notifyDataSetChanged();
            // For example, an entry of 100 at the tapped position makes the label "¥100.00", which
            // is the text that commit later parses.
            tvGetMoney.setText("¥" + presenter.moneyCountAdapter.getData().get(position) + ".00");
        });
    }

    @Override
    public void clickRightTextView() {
        doAcitivity(GetMoneyDetailActivity.class);
    }

    @OnClick({R.id.tv_wx, R.id.tv_zfb, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_wx:
                // The tabs differ only in the code stored on the presenter; each case highlights
                // its own tab and clears the other, so exactly one looks selected.
                presenter.type = "1";
                tvWx.setTextColor(getResources().getColor(R.color.white));
                tvZfb.setTextColor(getResources().getColor(R.color.color_333));
                tvWx.setBackground(getResources().getDrawable(R.drawable.btn_commite));
                tvZfb.setBackground(null);
                break;
            case R.id.tv_zfb:
                presenter.type = "2";
                tvZfb.setTextColor(getResources().getColor(R.color.white));
                tvWx.setTextColor(getResources().getColor(R.color.color_333));
                tvZfb.setBackground(getResources().getDrawable(R.drawable.btn_commite));
                tvWx.setBackground(null);
                break;
            case R.id.btn_commit:
                String money = SPUtil.get("money", "").toString();
                // An empty stored balance is rejected outright. Otherwise the label is split on
                // "¥", so "¥100.00" yields "" and "100.00", and element 1 is compared: a balance
                // of 80 fails, while 100 or more passes.
                if (money.isEmpty() || Double.parseDouble(money) < Double.parseDouble(presenter.getString(tvGetMoney).split("¥")[1])) {
                    showError("提现金额不能大于当前余额");
                } else {
                    presenter.cashOut(presenter.getString(tvGetMoney).split("¥")[1]);
                }
                break;
        }

    }

    @Override
    public void wxPayGood(WXPayResp resp) {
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
    public void payGood(String resp) {
        // This activity is passed as the listener, so the result comes back through fail, success,
        // error or ensureing.
        aliPayUtils.payGood(resp, this);
    }

    @Override
    public void fail() {
        showError("支付失败");
    }

    @Override
    public void success(String result, HashMap<String, String> resultMap) {
        showError("支付成功");
        finish();
    }

    @Override
    public void error(String error) {

    }

    @Override
    public void ensureing() {

    }
}
