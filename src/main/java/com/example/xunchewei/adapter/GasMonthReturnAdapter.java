/*
 * Lists LatestMonthReturn entries in a RecyclerView, each row showing a circular avatar loaded
 * from Api.IMAGE_DOMAIN_URL joined to the entry's headimg path, the user name, and a count
 * followed by 次. setupData replaces the list by reference and redraws every row; before it is
 * called the list is empty and nothing shows.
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
import com.example.xunchewei.model.LatestMonthReturn;
import com.example.xunchewei.utils.Api;

import java.util.ArrayList;
import java.util.List;

public class GasMonthReturnAdapter extends RecyclerView.Adapter<GasMonthReturnAdapter.ViewHolder> {
    private List<LatestMonthReturn> list = new ArrayList<>();
    private Context mContext;

    public GasMonthReturnAdapter(Context context) {
        this.mContext = context;
    }

    public void setupData(List<LatestMonthReturn> data) {
        this.list = data;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gas_month_return, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        LatestMonthReturn lmr = list.get(position);
        ImageLoader.getInstance().loadCircleImage(mContext, Api.IMAGE_DOMAIN_URL + lmr.headimg, holder.userHeadImg);
        holder.userNameTv.setText(lmr.uname);
        // A totalCount of 3 shows as "3次".
        holder.orderCountTv.setText(lmr.totalCount + "次");
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public long getItemId(int position) {
        // Position-based ids take effect only when stable ids are enabled on the adapter, and they
        // do not follow an item when the list changes.
        return position;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * These views are looked up once per holder and reused on each bind.
         */
        ImageView userHeadImg;

        TextView userNameTv;

        TextView orderCountTv;

        public ViewHolder(View itemView) {
            super(itemView);
            userHeadImg = itemView.findViewById(R.id.user_head_img);
            userNameTv = itemView.findViewById(R.id.user_name_tv);
            orderCountTv = itemView.findViewById(R.id.order_count_tv);
        }
    }

}
