/*
 * Shows order rows with the order number, parking lot, price, creation time and a coloured payment
 * or usage status. Every row registers its right-arrow icon for child clicks, so the host receives
 * taps on it through the library's item-child-click listener.
 */
package com.lorsarel.sharecar.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talmevan.baselib.bean.OrderListBean;
import com.lorsarel.sharecar.R;

import java.util.List;

public class ShareOrderAdapter  extends BaseQuickAdapter<OrderListBean, BaseViewHolder> {
    public ShareOrderAdapter(@Nullable List<OrderListBean> data) {
        super(R.layout.item_share_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListBean item) {
        helper.setText(R.id.tv_order_num,"订单号："+item.getOrder_number());
        helper.setText(R.id.tv_car_num,"停车场："+item.getParkName());
        helper.setText(R.id.tv_order_price,item.getPrice()+"");
        helper.setText(R.id.tv_pay_time,item.getCreate_time()+"");
        TextView status = helper.getView(R.id.tv_status);

        // The codes map as 0 unpaid, 1 paid, 2 in use, 3 timed out and 4 finished, with 0 and 3
        // sharing one colour. An unknown code changes nothing, so a recycled row keeps its old
        // status.
        if(item.getStatus() == 1){
            status.setText("已支付");
            status.setTextColor(mContext.getResources().getColor(R.color.color_54cc6a));
        }else if(item.getStatus() == 0){
            status.setText("未支付");
            status.setTextColor(mContext.getResources().getColor(R.color.color_df6466));
        }else if(item.getStatus() == 4){
            status.setText("已结束");
            status.setTextColor(mContext.getResources().getColor(R.color.color_4e4e4e));
        }else if(item.getStatus() == 2){
            status.setText("使用中");
            status.setTextColor(mContext.getResources().getColor(R.color.color_7680df));
        }else if(item.getStatus() == 3){
            status.setText("已超时");
            status.setTextColor(mContext.getResources().getColor(R.color.color_df6466));
        }
        // Registered on every row, whatever the status.
        helper.addOnClickListener(R.id.iv_right);
    }
}
