/*
 * Shows each cash-out record with a channel icon, the amount and the time the withdrawal was
 * started.
 */
package com.lorsarel.sharecar.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talmevan.baselib.bean.CashOutDetails;
import com.lorsarel.sharecar.R;

import java.util.List;

public class GetMoneyDetailAdapter extends BaseQuickAdapter<CashOutDetails, BaseViewHolder> {

    public GetMoneyDetailAdapter(@Nullable List<CashOutDetails> data) {
        super(R.layout.item_get_money_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CashOutDetails item) {
        // Only the exact text 支付宝 gets the Alipay icon. Every other value, including an unknown
        // channel, falls back to the WeChat icon.
        if (item.getCashOutType().equals("支付宝")){
            helper.setBackgroundRes(R.id.iv_get_type, R.mipmap.ic_zfb);
        }else{
            helper.setBackgroundRes(R.id.iv_get_type, R.mipmap.ic_wx);
        }
        helper.setText(R.id.tv_get_money, item.getMoney() + "");
        helper.setText(R.id.tv_send_time, "发起提现时间：" + item.getCreateTime());
    }
}
