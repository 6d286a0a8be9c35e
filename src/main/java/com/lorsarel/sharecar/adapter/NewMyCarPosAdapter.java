/*
 * Binds GetMyCarportBean records into item_new_my_car_pos rows: carport number, admin name and
 * coloured review status. One position chosen with setClickPos shows an operation bar with edit
 * and delete buttons. Each call to setClickPos rebinds every row, so at most one bar is visible.
 */
package com.lorsarel.sharecar.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talmevan.baselib.bean.GetMyCarportBean;
import com.lorsarel.sharecar.R;

import java.util.List;

public class NewMyCarPosAdapter extends BaseQuickAdapter<GetMyCarportBean, BaseViewHolder> {

    /**
     * Adapter position with an open operation bar; -1 means none.
     */
    private int ClickPos = -1;

    public NewMyCarPosAdapter(@Nullable List<GetMyCarportBean> data) {
        super(R.layout.item_new_my_car_pos, data);
    }

    public void setClickPos(int clickPos) {
        ClickPos = clickPos;
        // Rebinding all rows lets the previously open row hide its bar.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, GetMyCarportBean item) {
        helper.setText(R.id.tv_title, item.getCarportNumber() + "");
        helper.setText(R.id.tv_report_time, item.getAdminUser().getName() + "");

        TextView status = helper.getView(R.id.tv_status);

        // Status 2 means approved, 3 rejected and 1 pending. Unknown codes leave the recycled
        // view's text and colour untouched.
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


        // Child-click registration for tv_bj and tv_delete happens when this row matches the open
        // position.
        if (ClickPos != -1 && ClickPos == helper.getAdapterPosition()) {
            helper.setVisible(R.id.ll_operate, true);
            helper.addOnClickListener(R.id.tv_bj);
            helper.addOnClickListener(R.id.tv_delete);
        } else {
            helper.setVisible(R.id.ll_operate, false);
        }
    }
}
