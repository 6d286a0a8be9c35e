/*
 * Binds each complaint to a row showing its time, text and carport number, with 暂无 in place of any
 * empty or null value. The type picks the two party labels: 1 gives 位主 and 车主, 2 gives 车主 and 位主,
 * and 3 gives 车主 and 小区.
 */
package com.lorsarel.sharecar.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talmevan.baselib.bean.GetComplainBean;
import com.lorsarel.sharecar.R;

import java.util.List;

public class ComplainAdapter extends BaseQuickAdapter<GetComplainBean, BaseViewHolder> {

    public ComplainAdapter(@Nullable List<GetComplainBean> data) {
        super(R.layout.item_complain, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetComplainBean item) {
        helper.setText(R.id.tv_complain_time, "投诉时间：" + (TextUtils.isEmpty(item.getCreateTime()) ? "暂无" : item.getCreateTime()));
        helper.setText(R.id.tv_complain_content,  "投诉内容：" + (TextUtils.isEmpty(item.getComment()) ? "暂无" : item.getComment()));
        helper.setText(R.id.tv_carport,  "车位：" + (TextUtils.isEmpty(item.getCarportNumber()) ? "暂无" : item.getCarportNumber()));
        // Types other than 1, 2 and 3 set neither label, so a recycled row keeps the labels it
        // showed before.
        if (item.getType() == 1) {
            helper.setText(R.id.tv_title, "位主");
            helper.setText(R.id.tv_title1, "车主");
        } else if (item.getType() == 2) {
            helper.setText(R.id.tv_title, "车主");
            helper.setText(R.id.tv_title1, "位主");
        } else if (item.getType() == 3) {
            helper.setText(R.id.tv_title, "车主");
            helper.setText(R.id.tv_title1, "小区");
        }
    }
}
