/*
 * Shows a row of oil-name chips for the pay screen, highlights at most one of them, and reports
 * taps to a listener. The owner feeds beans through setupData, registers a listener with
 * setOnItemClickListener, and marks the chosen chip with select. A tap only reports the bean, so
 * the highlight moves only when the owner calls select.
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
import java.util.List;

/**
 * 加油付款界面顶部，油列表
 */

public class GasOilPayTopAdapter extends RecyclerView.Adapter<GasOilPayTopAdapter.ViewHolder> {

    private Context mContext;
    private List<GasOilPayTopBean> list = new ArrayList<>();
    /**
     * Position of the highlighted chip. -1 matches no row, so nothing is highlighted until select
     * is called.
     */
    private int selPosition = -1;

    public GasOilPayTopAdapter(Context context) {
        super();
        this.mContext = context;
    }

    /**
     * Replaces the list reference and redraws all rows. getItemCount calls list.size() directly,
     * so the list passed in must not be null.
     */
    public void setupData(List<GasOilPayTopBean> data) {
        this.list = data;
        notifyDataSetChanged();
    }

    /**
     * Redraws every row so the old chip loses its selected state and the new one gains it; for
     * example, select(2) after select(0) deselects row 0 and selects row 2.
     */
    public void select(int pos) {
        selPosition = pos;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_oil_horizontal_new, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.oilSelectTv.setText(list.get(position).name);
        if (selPosition == position) {
            holder.oilSelectTv.setSelected(true);
        } else {
            holder.oilSelectTv.setSelected(false);
        }

        // The listener keeps the position from this bind and reads the bean from the current list
        // at tap time. Taps are ignored while no listener is registered.
        holder.oilSelectTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, list.get(position));
                }
            }
        });
    }

    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    //define interface
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, GasOilPayTopBean data);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView oilSelectTv;

        public ViewHolder(View itemView) {
            super(itemView);
            oilSelectTv = (TextView) itemView.findViewById(R.id.oil_pay_select_tv_new);
        }
    }

    public static class GasOilPayTopBean {
        public String name;
        /**
         * Passed to the click listener along with the name; the adapter itself never reads it.
         */
        public List<Integer> num;

        public GasOilPayTopBean(String name, List<Integer> num) {
            this.name = name;
            this.num = num;
        }
    }
}
