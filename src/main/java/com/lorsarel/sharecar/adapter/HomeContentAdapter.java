/*
 * Renders home-page entries with a title and a background image. The row at selectPos is
 * highlighted in the app colour, and every other row gets white.
 */
package com.lorsarel.sharecar.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorsarel.sharecar.R;
import com.lorsarel.sharecar.bean.HomeContentBean;

import java.util.List;

public class HomeContentAdapter extends BaseQuickAdapter<HomeContentBean, BaseViewHolder> {

    /**
     * Starts at -1. setSelectPos only stores the index, so the caller must notify the adapter for
     * the highlight to move.
     */
    private int selectPos = -1;

    public HomeContentAdapter(@Nullable List<HomeContentBean> data) {
        super(R.layout.item_even_type, data);
    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeContentBean item) {
        helper.setText(R.id.tv_even_type, item.getTitle());
        helper.setBackgroundRes(R.id.item_img, item.getBackground());
        // Both branches set the background, so a recycled row never keeps an old highlight.
        if (helper.getAdapterPosition() == selectPos) {
            helper.setBackgroundRes(R.id.ll_bg, R.color.appcolor);
        } else {
            helper.setBackgroundRes(R.id.ll_bg, R.color.white);
        }
    }
}
