/*
 * Shows a list of amount options. The selected option gets the filled button background and white
 * text, and the rest get the input background and dark text.
 */
package com.lorsarel.sharecar.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorsarel.sharecar.R;

import java.util.List;

public class MoneyCountAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Starts at 0, so the first option appears selected before any choice is made. setSelectPos
     * does not redraw, so the caller must notify the adapter.
     */
    private int selectPos = 0;

    public MoneyCountAdapter(@Nullable List<String> data) {
        super(R.layout.item_money_count, data);
    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_money, item);
        // Both branches set the background and text colour, so a recycled row never keeps the
        // selected style.
        if (selectPos == helper.getAdapterPosition()) {
            helper.setBackgroundRes(R.id.tv_money, R.drawable.btn_commite);
            helper.setTextColor(R.id.tv_money,mContext.getResources().getColor(R.color.white));
        } else {
            helper.setBackgroundRes(R.id.tv_money, R.drawable.et_input_bz);
            helper.setTextColor(R.id.tv_money,mContext.getResources().getColor(R.color.color_333));
        }
    }
}
