/*
 * Binds non-motor parking lots to a RecyclerView through the same row layout the motor list uses:
 * a numbered name, the two prices, the address, and an image from accessUrl joined to the lot's
 * image path. The row view's tag holds its NonMotorParking; the adapter, registered as every row's
 * click listener, passes that tag to the item listener. Set accessUrl before items are bound,
 * because it is read when each row is bound.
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
import com.example.xunchewei.model.NonMotorParking;

import java.util.ArrayList;
import java.util.List;

/**
 * 非机动车停车场列表
 */
public class NonMotorParkingListAdapter extends RecyclerView.Adapter<NonMotorParkingListAdapter.ViewHolder> implements View.OnClickListener {

    private Context mContext;
    /**
     * An empty list until setItems is called; setItems then replaces this reference instead of
     * copying the list.
     */
    private List<NonMotorParking> mList = new ArrayList<>();
    private String accessUrl;
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public NonMotorParkingListAdapter(Context context) {
        this.mContext = context;
    }

    public void setAccessUrl(String accessUrl) {
        this.accessUrl = accessUrl;
    }

    public void setItems(List<NonMotorParking> list) {
        this.mList = list;
        // Rebinds all rows; a null list shows as empty, because getItemCount checks for it.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_parking_lot_list, parent, false);
        // Every row shares this adapter as its listener, so the tag, not the adapter position,
        // identifies the tapped lot.
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        NonMotorParking parking = mList.get(position);
        // Rows are numbered from 1, e.g. the third row shows "3." followed by the lot name.
        holder.nameTv.setText((position + 1) + "." + parking.parkingName);
        // This list has no use for the layout's count view, so it is hidden.
        holder.numberTv.setVisibility(View.GONE);
        holder.moneyTv.setText(parking.firstHourPrice + "元（首小时）" + "    " + parking.afterHourPrice + "元（后每小时）");
        holder.addressTv.setText("地址：" + parking.parkingAddress);
        // An unset accessUrl puts the text "null" at the start of the image URL.
        ImageLoader.getInstance().loadImage(mContext, accessUrl + parking.parkingImg, holder.imageIv);
        // The tag is refreshed on each bind so a reused row reports its current lot.
        holder.itemView.setTag(parking);
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            // Nothing happens on a click until setOnItemClickListener has been called.
            mOnItemClickListener.onItemClick(v, (NonMotorParking) v.getTag());
        }
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, NonMotorParking data);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView nameTv;
        TextView numberTv;
        TextView moneyTv;
        TextView addressTv;
        ImageView imageIv;

        public ViewHolder(View view) {
            super(view);
            nameTv = (TextView) view.findViewById(R.id.name_tv);
            numberTv = (TextView) view.findViewById(R.id.number_tv);
            moneyTv = (TextView) view.findViewById(R.id.money_tv);
            addressTv = (TextView) view.findViewById(R.id.address_tv);
            imageIv = (ImageView) view.findViewById(R.id.image_iv);
        }
    }
}
