/*
 * Lists carports by number and admin user name in item_select_car_pos rows, with no status or
 * selection state.
 */
package com.lorsarel.sharecar.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talmevan.baselib.bean.GetMyCarportBean;
import com.lorsarel.sharecar.R;

import java.util.List;

public class SelectCarPosAdapter extends BaseQuickAdapter<GetMyCarportBean, BaseViewHolder> {
    public SelectCarPosAdapter(@Nullable List<GetMyCarportBean> data) {
        super(R.layout.item_select_car_pos, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetMyCarportBean item) {
        // Both values pass through + "", so a null field shows as the text "null".
        helper.setText(R.id.tv_title, item.getCarportNumber() + "");
        helper.setText(R.id.tv_report_time, item.getAdminUser().getName() + "");
    }
}
