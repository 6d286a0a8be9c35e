/*
 * Lists GetVillagesBean entries by name and area name. A type flag picks the row background: white
 * for 0, or the color_f7f8fc resource for any other value.
 */
package com.lorsarel.sharecar.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talmevan.baselib.bean.GetVillagesBean;
import com.lorsarel.sharecar.R;

import java.util.List;

public class WZAddCarPosAdapter extends BaseQuickAdapter<GetVillagesBean, BaseViewHolder> {
    public WZAddCarPosAdapter(@Nullable List<GetVillagesBean> data) {
        super(R.layout.item_wz_add_car_pos, data);
    }

    /**
     * Defaults to 0. setType does not refresh the list, so existing rows change only after the
     * caller notifies the adapter.
     */
    private int type;   //1-选择间隔灰色

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetVillagesBean item) {
        helper.setText(R.id.tv_title, item.getName() + "");
        helper.setText(R.id.tv_report_time, item.getAreaName() + "");


        // Only 0 gives white; 1 and every other value use color_f7f8fc.
        if(type == 0){
            helper.setBackgroundColor(R.id.ll_bg, mContext.getResources().getColor(R.color.white));
        }else {
            helper.setBackgroundColor(R.id.ll_bg, mContext.getResources().getColor(R.color.color_f7f8fc));
        }

    }
}
