/*
 * Lists payout accounts, showing each Alipay real name and account number, and registers two child
 * views for click handling.
 */
package com.lorsarel.sharecar.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talmevan.baselib.bean.GetAppUserBean;
import com.lorsarel.sharecar.R;

import java.util.List;

public class CountListAdapter extends BaseQuickAdapter<GetAppUserBean, BaseViewHolder> {

    public CountListAdapter(@Nullable List<GetAppUserBean> data) {
        super(R.layout.item_count_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetAppUserBean item) {
        helper.setText(R.id.tv_name, "" + item.getRealnameAlipay()).setText(R.id.tv_count, "" + item.getAlipayAccount());
        // Registering these ids sends taps on them to the adapter's item-child click listener
        // rather than to the row click.
        helper.addOnClickListener(R.id.rightLayout);
        helper.addOnClickListener(R.id.rl_click);
    }
}
