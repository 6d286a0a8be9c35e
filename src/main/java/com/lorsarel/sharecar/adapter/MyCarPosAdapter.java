/*
 * Binds GetMyCarportBean records into item_my_car_pos rows, each showing the carport number, the
 * admin user's name and the review status as coloured text. This list has no per-row operation bar
 * or selection state.
 */
package com.lorsarel.sharecar.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talmevan.baselib.bean.GetMyCarportBean;
import com.lorsarel.sharecar.R;

import java.util.List;

public class MyCarPosAdapter extends BaseQuickAdapter<GetMyCarportBean, BaseViewHolder> {
    public MyCarPosAdapter(@Nullable List<GetMyCarportBean> data) {
        super(R.layout.item_my_car_pos, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetMyCarportBean item) {
        helper.setText(R.id.tv_title, item.getCarportNumber() + "");
        // The + "" turns a null name into the text "null".
        helper.setText(R.id.tv_report_time, item.getAdminUser().getName() + "");

        TextView status = helper.getView(R.id.tv_status);

        // Status 2 shows approved in the app colour, 3 rejected in red and 1 pending in orange.
        // Other codes set nothing, so a recycled row keeps its old text and colour.
        if (item.getStatus() == 2) {
            status.setText("审核通过");
            status.setTextColor(mContext.getResources().getColor(R.color.appcolor));
        } else if (item.getStatus() == 3) {
            status.setText("审核未通过");
            status.setTextColor(mContext.getResources().getColor(R.color.color_fb5d5d));
        } else if (item.getStatus() == 1) {
            status.setText("待审核");
            status.setTextColor(mContext.getResources().getColor(R.color.color_ffa500));
        }
    }
}
