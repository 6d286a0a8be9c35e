/*
 * Shows a horizontal row of oil names with at most one highlighted entry, and stamps every row
 * with the same oil type. setupData sets the names and the type together, select moves the
 * highlight, and getSelectPosition reports it. No click handling is attached here.
 */
package com.example.xunchewei.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.xunchewei.R;

import java.util.ArrayList;

/**
 * 加油付款界面顶部，油列表
 */

public class GasPayHorizontalAdapter extends RecyclerView.Adapter<GasPayHorizontalAdapter.ViewHolder> {

    private ArrayList<String> mName = new ArrayList<>();
    private Context mContext;
    /**
     * Stays -1 until select is called, and getSelectPosition returns that -1 until then.
     */
    private int selPosition = -1;
    /**
     * One value shared by all rows. It is stored as a view tag so that code reading a tapped view
     * can recover it.
     */
    private int mSelectOilType;

    public GasPayHorizontalAdapter(Context context) {
        super();
        this.mContext = context;
    }

    public void setupData(ArrayList<String> data, int selectOilType) {
        this.mName = data;
        this.mSelectOilType = selectOilType;
        notifyDataSetChanged();
    }

    public void select(int pos) {
        selPosition = pos;
        notifyDataSetChanged();
    }

    public int getSelectPosition(){
        return selPosition;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_oil_horizontal, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.oilSelectTv.setText(mName.get(position));
        // The tag is stored under the key R.id.gas_oil_select_type, so readers must call getTag
        // with that same key.
        holder.oilSelectTv.setTag(R.id.gas_oil_select_type, mSelectOilType);
        if (selPosition == position) {
            holder.oilSelectTv.setSelected(true);
        } else {
            holder.oilSelectTv.setSelected(false);
        }
    }

    @Override
    public int getItemCount() {
        return mName.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView oilSelectTv;

        public ViewHolder(View itemView) {
            super(itemView);
            oilSelectTv = (TextView) itemView.findViewById(R.id.oil_pay_select_tv);
        }
    }
}
