/*
 * Shows each message with a heading chosen from its type, followed by its content text.
 */
package com.lorsarel.sharecar.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talmevan.baselib.bean.GetMyMessage;
import com.lorsarel.sharecar.R;

import java.util.List;

public class MsgAdapter extends BaseQuickAdapter<GetMyMessage, BaseViewHolder> {

    public MsgAdapter(@Nullable List<GetMyMessage> data) {
        super(R.layout.item_msg, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetMyMessage item) {
        String status = "";
        // Types 1 to 4 are carport and vehicle review passes and rejections, 5 is a carport
        // rental, 6 is an order ending and 7 is an order timeout. Any other type leaves the
        // heading empty.
        if (item.getType() == 1) {
            status = "车位审核通过通知";
        } else if (item.getType() == 2) {
            status = "车位审核未通过通知";
        } else if (item.getType() == 3) {
            status = "车辆审核通过通知";
        } else if (item.getType() == 4) {
            status = "车辆审核未通过通知";
        } else if (item.getType() == 5) {
            status = "车位被租赁通知";
        }else if (item.getType() == 6) {
            status = "订单结束通知";
        }else if (item.getType() == 7) {
            status = "订单超时通知";
        }
        helper.setText(R.id.tv_status, status);
        // Appending "" turns a null content into the text null, so setText never receives null.
        helper.setText(R.id.tv_send_time, item.getContent() + "");
    }
}
