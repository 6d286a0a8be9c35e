/*
 * Binds reservable carports: park name, carport number, hourly price, and begin and end times.
 * Empty text is replaced with "暂无" (none). selectZlMethod is kept alongside the list with
 * accessors, but convert does not read it.
 */
package com.lorsarel.sharecar.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talmevan.baselib.bean.ReserverCarPosBean;
import com.lorsarel.sharecar.R;

import java.util.List;

public class ReserverCarPosAdapter extends BaseQuickAdapter<ReserverCarPosBean, BaseViewHolder> {

    /**
     * Rental-method choice held for the caller; nothing in this adapter reads it.
     */
    public int selectZlMethod;

    public int getSelectZlMethod() {
        return selectZlMethod;
    }

    public void setSelectZlMethod(int selectZlMethod) {
        this.selectZlMethod = selectZlMethod;
    }

    public ReserverCarPosAdapter(@Nullable List<ReserverCarPosBean> data) {
        super(R.layout.item_reserver_car_pos, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReserverCarPosBean item) {
        helper.setText(R.id.tv_title, TextUtils.isEmpty(item.getPark().getName())? "暂无" : item.getPark().getName());
        // A null or empty number shows "车位：暂无". Otherwise the number is appended, e.g. A12 shows
        // "车位：A12".
        helper.setText(R.id.tv_car_num, TextUtils.isEmpty(item.getCarportNumber())? "车位：暂无" :"车位："+item.getCarportNumber());
        // The price gets no empty check; e.g. 5 shows "5元/小时" (yuan per hour).
        helper.setText(R.id.tv_price, item.getUnitPrice()+"元/小时");
        helper.setText(R.id.tv_end_time, TextUtils.isEmpty(item.getEndTime())?"暂无" :item.getEndTime());
        helper.setText(R.id.tv_start_time, TextUtils.isEmpty(item.getBeginTime())? "暂无" :item.getBeginTime());
    }
}
