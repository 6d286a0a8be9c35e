/*
 * Shows one row per earnings entry: its order id, its amount prefixed with ¥, and its creation
 * time.
 */
package com.lorsarel.sharecar.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talmevan.baselib.bean.ProfitDetailsBean;
import com.lorsarel.sharecar.R;

import java.util.List;

public class EarningAdapter extends BaseQuickAdapter<ProfitDetailsBean, BaseViewHolder> {

    public EarningAdapter(@Nullable List<ProfitDetailsBean> data) {
        super(R.layout.item_earning_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProfitDetailsBean item) {
        // Appending "" turns a numeric id into text, so the call goes to the text overload of
        // setText and not to the one taking a resource id.
        helper.setText(R.id.tv_car_num, item.getOrderId()+"");
        helper.setText(R.id.tv_money, "¥" + item.getMoney());
        helper.setText(R.id.tv_time, "" + item.getCreateTime());
    }
}
