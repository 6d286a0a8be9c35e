/*
 * Fills item_send_zl_car_pos rows for carports put out for rent. Each row shows the admin's name,
 * the carport number, the rental period, the total price and the lease kind, each behind a Chinese
 * caption.
 */
package com.lorsarel.sharecar.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talmevan.baselib.bean.MyCarPosBean;
import com.lorsarel.sharecar.R;

import java.util.List;

public class MySendZLCarPosAdapter extends BaseQuickAdapter<MyCarPosBean, BaseViewHolder> {


    public MySendZLCarPosAdapter(@Nullable List<MyCarPosBean> data) {
        super(R.layout.item_send_zl_car_pos, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCarPosBean item) {
        helper.setText(R.id.tv_xq, item.getAdminUser().getName() + "");
        helper.setText(R.id.tv_title, "车位编号：" + item.getCarportNumber() + "");
        // Begin and end are joined as-is, e.g. times A and B read "出租时间：A 至 B".
        helper.setText(R.id.tv_report_time, "出租时间：" + item.getBeginTime() + " 至 " + item.getEndTime());
        helper.setText(R.id.tv_price, "总价：" + item.getTotalPrice() + "元");
        // Only lease type "1" shows short-term (短租); any other string, empty included, shows
        // long-term (长租).
        helper.setText(R.id.tv_status, item.getLeaseType().equals("1") ? "短租" : "长租");


    }
}
