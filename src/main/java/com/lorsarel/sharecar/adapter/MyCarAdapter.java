/*
 * Binds GetCarBean records into rows of the item_my_car_pos1 layout, each showing the car number,
 * the admin user's name and a coloured review-status label. One tapped position, set through
 * setClickPos, reveals an operation bar with edit and delete buttons on that row. setClickPos
 * redraws all rows, so the previously opened row collapses when another one opens.
 */
package com.lorsarel.sharecar.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talmevan.baselib.bean.GetCarBean;
import com.lorsarel.sharecar.R;

import java.util.List;

public class MyCarAdapter extends BaseQuickAdapter<GetCarBean, BaseViewHolder> {

    /**
     * Adapter position whose operation bar is shown; -1 means no row is open.
     */
    private int ClickPos = -1;

    public MyCarAdapter(@Nullable List<GetCarBean> data) {
        super(R.layout.item_my_car_pos1, data);
    }

    public void setClickPos(int clickPos) {
        ClickPos = clickPos;
        // A full refresh rebinds both the old and the new open row, so each one flips its
        // ll_operate visibility.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, GetCarBean item) {
        helper.setText(R.id.tv_title, item.getCarNumber() + "");
        // With no admin user attached, the row reads "社会车辆" (public vehicle) instead of a name.
        helper.setText(R.id.tv_report_time, item.getAdminUser() == null ? "社会车辆" : item.getAdminUser().getName() + "");

        TextView status = helper.getView(R.id.tv_status);

        // Status 2 shows approved, 3 rejected and 1 pending, each in its own colour. Any other
        // code sets nothing, so a recycled row keeps its previous label.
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


        // The edit and delete buttons are registered for child clicks when this row is the open
        // one.
        if (ClickPos != -1 && ClickPos == helper.getAdapterPosition()) {
            helper.setVisible(R.id.ll_operate, true);
            helper.addOnClickListener(R.id.tv_bj);
            helper.addOnClickListener(R.id.tv_delete);
        } else {
            helper.setVisible(R.id.ll_operate, false);
        }


    }
}
