/*
 * Shows the gas station list. Each row gives a station's name, distance, address, an optional
 * discount badge and up to five oil grades. The adapter itself serves as the single click
 * listener, set on every row view when that view is created. Each bind tags the row view with its
 * current station, so onClick reads the station from the tapped view and passes it to the
 * registered OnRecyclerViewItemClickListener. setItems swaps in a new list and redraws all rows.
 */
package com.example.xunchewei.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.xunchewei.R;
import com.example.xunchewei.model.GasStation;

import java.util.ArrayList;
import java.util.List;

/**
 * 加油站列表
 */
public class GasStationListAdapter extends RecyclerView.Adapter<GasStationListAdapter.ViewHolder> implements View.OnClickListener {

    private Context mContext;
    private List<GasStation> mList = new ArrayList<>();
    /**
     * Null until setOnItemClickListener is called; taps before that are ignored.
     */
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public GasStationListAdapter(Context context) {
        this.mContext = context;
    }

    public void setItems(List<GasStation> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gas_station_page_list, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        // Set once per created view rather than per bind, because the station is read from the tag
        // at click time and so follows recycling.
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GasStation gasStation = mList.get(position);
        holder.nameTv.setText(gasStation.stationName);
        // The distance string gets a kilometre suffix, so a distance of "3.2" shows as "3.2公里".
        holder.distanceTv.setText(gasStation.distance + "公里");
        holder.addressTv.setText("地址：" + gasStation.address);
        // onClick casts this tag back to GasStation. It must be set on every bind so recycled rows
        // report their current station.
        holder.itemView.setTag(gasStation);
        // Visibility is set in both branches because a recycled row may still carry the badge
        // state of a previous station.
        if (TextUtils.isEmpty(gasStation.discount)) {
            holder.discountIv.setVisibility(View.GONE);
        } else {
            holder.discountIv.setVisibility(View.VISIBLE);
            holder.discountIv.setText(gasStation.discount);
        }

        updateiolInfo(holder, gasStation);
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            // The tag holds the station most recently bound to this view, set in onBindViewHolder.
            mOnItemClickListener.onItemClick(v, (GasStation) v.getTag());
        }
    }

    //define interface
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, GasStation gasStation);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty here.
        return mList != null ? mList.size() : 0;
    }

    /**
     * Splits the comma-separated oil_info into grades and fills the five slots in order, adding
     * "#" to each. For example, "92,95" shows "92#" and "95#" and hides the other three slots.
     * Each branch sets the visibility of all five slots because holders are recycled, and grades
     * past the fifth are not shown. A null or empty oil_info hides the whole container.
     */
    private void updateiolInfo(ViewHolder holder, GasStation gasStation) {
        if (TextUtils.isEmpty(gasStation.oil_info)) {
            holder.iolContainer.setVisibility(View.GONE);
            return;
        }
        holder.iolContainer.setVisibility(View.VISIBLE);
        // String.split drops trailing empty strings, so "92,95," still yields two grades. A
        // leading comma yields an empty first grade, shown as "#".
        String[] iolArr = gasStation.oil_info.split(",");
        if (iolArr.length == 1) {
            holder.iolInfo0.setVisibility(View.VISIBLE);
            holder.iolInfo1.setVisibility(View.GONE);
            holder.iolInfo2.setVisibility(View.GONE);
            holder.iolInfo3.setVisibility(View.GONE);
            holder.iolInfo4.setVisibility(View.GONE);

            holder.iolInfo0.setText(iolArr[0] + "#");
        } else if (iolArr.length == 2) {
            holder.iolInfo0.setVisibility(View.VISIBLE);
            holder.iolInfo1.setVisibility(View.VISIBLE);
            holder.iolInfo2.setVisibility(View.GONE);
            holder.iolInfo3.setVisibility(View.GONE);
            holder.iolInfo4.setVisibility(View.GONE);

            holder.iolInfo0.setText(iolArr[0] + "#");
            holder.iolInfo1.setText(iolArr[1] + "#");
        } else if (iolArr.length == 3) {
            holder.iolInfo0.setVisibility(View.VISIBLE);
            holder.iolInfo1.setVisibility(View.VISIBLE);
            holder.iolInfo2.setVisibility(View.VISIBLE);
            holder.iolInfo3.setVisibility(View.GONE);
            holder.iolInfo4.setVisibility(View.GONE);

            holder.iolInfo0.setText(iolArr[0] + "#");
            holder.iolInfo1.setText(iolArr[1] + "#");
            holder.iolInfo2.setText(iolArr[2] + "#");
        } else if (iolArr.length == 4) {
            holder.iolInfo0.setVisibility(View.VISIBLE);
            holder.iolInfo1.setVisibility(View.VISIBLE);
            holder.iolInfo2.setVisibility(View.VISIBLE);
            holder.iolInfo3.setVisibility(View.VISIBLE);
            holder.iolInfo4.setVisibility(View.GONE);

            holder.iolInfo0.setText(iolArr[0] + "#");
            holder.iolInfo1.setText(iolArr[1] + "#");
            holder.iolInfo2.setText(iolArr[2] + "#");
            holder.iolInfo3.setText(iolArr[3] + "#");
        } else if (iolArr.length >= 5) {
            holder.iolInfo0.setVisibility(View.VISIBLE);
            holder.iolInfo1.setVisibility(View.VISIBLE);
            holder.iolInfo2.setVisibility(View.VISIBLE);
            holder.iolInfo3.setVisibility(View.VISIBLE);
            holder.iolInfo4.setVisibility(View.VISIBLE);

            holder.iolInfo0.setText(iolArr[0] + "#");
            holder.iolInfo1.setText(iolArr[1] + "#");
            holder.iolInfo2.setText(iolArr[2] + "#");
            holder.iolInfo3.setText(iolArr[3] + "#");
            holder.iolInfo4.setText(iolArr[4] + "#");
        }
    }

    /**
     * The fields are package-private so the binding class in this package can assign them. The
     * constructor binds them at once, so every field is ready before onBindViewHolder runs.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.discount_iv)
        TextView discountIv;
        @BindView(R.id.distance_tv)
        TextView distanceTv;
        @BindView(R.id.address_tv)
        TextView addressTv;
        @BindView(R.id.oil_info_container)
        LinearLayout iolContainer;
        @BindView(R.id.oil_info_0)
        TextView iolInfo0;
        @BindView(R.id.oil_info_1)
        TextView iolInfo1;
        @BindView(R.id.oil_info_2)
        TextView iolInfo2;
        @BindView(R.id.oil_info_3)
        TextView iolInfo3;
        @BindView(R.id.oil_info_4)
        TextView iolInfo4;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
