/*
 * Lists recent fuel orders, one row per GasOrder. Each row shows the buyer's round avatar, name,
 * order time, oil grade, litres, amount paid and discount. The owner replaces the whole list with
 * setupData, which redraws every row.
 */
package com.example.xunchewei.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.xunchewei.R;
import com.example.xunchewei.imageloader.ImageLoader;
import com.example.xunchewei.model.GasOrder;
import com.example.xunchewei.utils.Api;

import java.util.ArrayList;
import java.util.List;

/**
 * 加油界面 -- 实时订单列表
 */

public class GasRealTimeOrderAdapter extends RecyclerView.Adapter<GasRealTimeOrderAdapter.ViewHolder> {

    private Context mContext;

    /**
     * Replaced, not merged, by setupData. getItemCount treats a null list as empty.
     */
    private List<GasOrder> list = new ArrayList<>();

    public GasRealTimeOrderAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setupData(List<GasOrder> data) {
        this.list = data;
        notifyDataSetChanged();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView userHeadImg;
        TextView userNameTv;
        TextView orderTimeTv;
        TextView oilNumTv;
        TextView oilCountTv;
        TextView orderTotalPriceTv;
        TextView discountPriceTv;

        public ViewHolder(View itemView) {
            super(itemView);
            userHeadImg = (ImageView) itemView.findViewById(R.id.user_head_img);
            userNameTv = (TextView) itemView.findViewById(R.id.user_name_tv);
            orderTimeTv = (TextView) itemView.findViewById(R.id.order_time_tv);
            oilNumTv = (TextView) itemView.findViewById(R.id.order_oil_num_tv);
            oilCountTv = (TextView) itemView.findViewById(R.id.order_oil_count_tv);
            orderTotalPriceTv = (TextView) itemView.findViewById(R.id.order_total_price_tv);
            discountPriceTv = (TextView) itemView.findViewById(R.id.order_discount_price_tv);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_latest_order, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        GasOrder bean = list.get(position);

        // The avatar URL is the image domain prefix followed by the order's headImg path, and the
        // loader crops the image to a circle.
        ImageLoader.getInstance().loadCircleImage(mContext, Api.IMAGE_DOMAIN_URL + bean.headImg, holder.userHeadImg);
        holder.userNameTv.setText(bean.memberName);
        holder.orderTimeTv.setText(bean.create_time);
        // Each label is the value's string form with a fixed suffix or prefix added. An oilType
        // that prints as 92 shows as "92#", a gasOilNum that prints as 30 shows as "30L", and a
        // payMoney that prints as 200 shows as "¥ 200".
        holder.oilNumTv.setText(bean.oilType + "#");
        holder.oilCountTv.setText(bean.gasOilNum + "L");
        holder.orderTotalPriceTv.setText("¥ " + bean.payMoney);
        holder.discountPriceTv.setText("¥ " + bean.discountMoney);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        // An unset or null list yields zero rows instead of failing.
        return list == null ? 0 : list.size();
    }
}
