/*
 * Shows recharge records with a payment-channel icon, the amount and the creation time, each as
 * plain text with no formatting.
 */
package com.lorsarel.sharecar.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talmevan.baselib.bean.RechargeDetails;
import com.lorsarel.sharecar.R;

import java.util.List;

public class RechargeMoneyDetailAdapter  extends BaseQuickAdapter<RechargeDetails, BaseViewHolder> {

    public RechargeMoneyDetailAdapter(@Nullable List<RechargeDetails> data) {
        super(R.layout.item_recharge_money_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RechargeDetails item) {
        // Only the exact string "支付宝" (Alipay) selects the Alipay icon; every other channel value
        // gets the WeChat icon.
        if(item.getRecharge_type().equals("支付宝")){
            helper.setBackgroundRes(R.id.iv_get_type,R.mipmap.ic_zfb);
        }else {
            helper.setBackgroundRes(R.id.iv_get_type,R.mipmap.ic_wx);
        }
        helper.setText(R.id.tv_get_money,item.getMoney()+"");
        helper.setText(R.id.tv_send_time,item.getCreate_time()+"");
    }
}
