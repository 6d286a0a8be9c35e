/*
 * Lists GetCarBean cars by plate number, with the community name taken from the admin user.
 */
package com.lorsarel.sharecar.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talmevan.baselib.bean.GetCarBean;
import com.lorsarel.sharecar.R;

import java.util.List;

public class SelectCarAdapter extends BaseQuickAdapter<GetCarBean, BaseViewHolder> {
    public SelectCarAdapter(@Nullable List<GetCarBean> data) {
        super(R.layout.item_select_car, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetCarBean item) {
        helper.setText(R.id.tv_title, item.getCarNumber());
        // A missing admin user or an empty name falls back to "暂无小区信息" (no community info). The
        // null test comes first, so getName is only reached on a non-null user.
        helper.setText(R.id.tv_report_time, item.getAdminUser() == null || TextUtils.isEmpty(item.getAdminUser().getName())? "暂无小区信息" :item.getAdminUser().getName());
    }
}
