/*
 * Lists GetEnableCarsBean cars in item_new_select_car_list rows, showing the plate number, the
 * brand with a fallback, and the colour.
 */
package com.lorsarel.sharecar.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talmevan.baselib.bean.GetEnableCarsBean;
import com.lorsarel.sharecar.R;

import java.util.List;

public class NewSelectCarListAdapter extends BaseQuickAdapter<GetEnableCarsBean, BaseViewHolder> {
    public NewSelectCarListAdapter(@Nullable List<GetEnableCarsBean> data) {
        super(R.layout.item_new_select_car_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetEnableCarsBean item) {

        helper.setText(R.id.tv_title, item.getCarNumber());
        // TextUtils.isEmpty covers both null and "", so either case shows "未知品牌" (unknown brand).
        helper.setText(R.id.tv_report_time, TextUtils.isEmpty(item.getBrand()) ? "未知品牌" : item.getBrand());
        // The colour is string-concatenated, so a null colour prints as "null".
        helper.setText(R.id.tv_color, item.getColor() + "");
    }
}
