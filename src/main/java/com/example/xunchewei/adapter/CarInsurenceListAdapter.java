/*
 * Shows car insurance companies in a RecyclerView with a logo, name and introduction for each, and
 * reports two kinds of taps to one listener: a tap on the row gives the row's CarInsurence through
 * onItemClick, and a tap on the logo gives it through onImageClick. The adapter itself is the row
 * click listener and finds the item from the tag that onBindViewHolder sets. Logo taps use a
 * listener built on each bind that captures the item. Logo URLs are Api.IMAGE_DOMAIN_URL joined to
 * each company's image path.
 */
package com.example.xunchewei.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.xunchewei.R;
import com.example.xunchewei.imageloader.ImageLoader;
import com.example.xunchewei.model.CarInsurence;
import com.example.xunchewei.utils.Api;

import java.util.ArrayList;
import java.util.List;

public class CarInsurenceListAdapter extends RecyclerView.Adapter<CarInsurenceListAdapter.ViewHolder> implements View.OnClickListener {

    private List<CarInsurence> mList = new ArrayList<>();
    private Context mContext;
    public String accessUrl = "";
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public CarInsurenceListAdapter(Context context) {
        mContext = context;
    }

    public void setItems(List<CarInsurence> datas) {
        this.mList = datas;
        notifyDataSetChanged();
    }

    public void setAccessUrl(String url) {
        this.accessUrl = url;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_car_insurence_list, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // One shared listener serves all rows; it tells them apart only by the tag set in
        // onBindViewHolder.
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final CarInsurence ci = mList.get(position);
        holder.titleIv.setText(ci.companyName);
        holder.descTv.setText(ci.companyIntro);
        ImageLoader.getInstance().loadImage(mContext, Api.IMAGE_DOMAIN_URL + ci.companyImg, holder.imageIv);
        holder.itemView.setTag(ci);
        // A new listener is set on every bind and replaces the previous one, so it always holds
        // the item currently shown.
        holder.imageIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onImageClick(ci);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (mOnItemClickListener != null) {
            //把这个Item对应的数据传过去
            mOnItemClickListener.onItemClick(view, (CarInsurence) view.getTag());
        }
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // setItems(null) shows an empty list instead of failing when the count is read.
        return mList != null ? mList.size() : 0;
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, CarInsurence coupon);

        void onImageClick(CarInsurence coupon);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image_iv)
        ImageView imageIv;
        @BindView(R.id.title_iv)
        TextView titleIv;
        @BindView(R.id.desc_tv)
        TextView descTv;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
