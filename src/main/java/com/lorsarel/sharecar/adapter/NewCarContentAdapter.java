/*
 * Renders HomeContentBean tiles with a title and a background resource. One selected position is
 * painted with the app colour and the rest are white. setSelectPos only stores the index, so the
 * caller must refresh the adapter for the highlight to move.
 */
package com.lorsarel.sharecar.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorsarel.sharecar.R;
import com.lorsarel.sharecar.bean.HomeContentBean;

import java.util.List;

public class NewCarContentAdapter extends BaseQuickAdapter<HomeContentBean, BaseViewHolder> {

    /**
     * -1 matches no adapter position, so no tile starts highlighted.
     */
    private int selectPos = -1;

    public NewCarContentAdapter(@Nullable List<HomeContentBean> data) {
        super(R.layout.item_even_type, data);
    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeContentBean item) {
        helper.setText(R.id.tv_even_type, item.getTitle());
        helper.setBackgroundRes(R.id.item_img, item.getBackground());

        // Both branches set a background, so a recycled tile never keeps a stale highlight.
        if(helper.getAdapterPosition() == selectPos){
            helper.setBackgroundRes(R.id.ll_bg, R.color.appcolor);
        }else {
            helper.setBackgroundRes(R.id.ll_bg, R.color.white);
        }
    }
}
