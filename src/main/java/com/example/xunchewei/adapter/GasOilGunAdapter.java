/*
 * Lists a gas station's oil guns as selectable labels and highlights at most one of them. A tap
 * does not change the selection here: each label's listener passes that row's GasGun to the
 * listener, and the caller must call select with the position to highlight it. setupData replaces
 * the list and clears the selection, because an old index would point into the new list.
 */
package com.example.xunchewei.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.xunchewei.R;
import com.example.xunchewei.model.GasGun;

import java.util.ArrayList;
import java.util.List;

public class GasOilGunAdapter extends RecyclerView.Adapter<GasOilGunAdapter.ViewHolder> {

    private List<GasGun> list = new ArrayList<>();
    private Context mContext;

    /**
     * -1 means nothing is selected; any value that matches no position has the same effect.
     */
    private int selPosition = -1;

    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public GasOilGunAdapter(Context context) {
        this.mContext = context;
    }

    public void setupData(List<GasGun> list) {
        selPosition = -1;
        this.list = list;
        notifyDataSetChanged();
    }

    public void select(int position) {
        selPosition = position;
        // notifyDataSetChanged rebinds all rows, so one pass clears the old highlight and sets the
        // new one.
        notifyDataSetChanged();
    }

    public int getSelectPosition() {
        return selPosition;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_oil_horizontal_new, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // An oilGun of 3 gives the label "油枪3".
        holder.oilSelectTv.setText("油枪" + list.get(position).oilGun);
        // Both branches set the state, because a recycled holder may still be marked selected from
        // an earlier row.
        if (selPosition == position) {
            holder.oilSelectTv.setSelected(true);
        } else {
            holder.oilSelectTv.setSelected(false);
        }
        holder.oilSelectTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    // The position is fixed when the row is bound; it matches the list because
                    // every data change in this adapter rebinds all rows.
                    mOnItemClickListener.onItemClick(view, list.get(position));
                }
            }
        });
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, GasGun gas);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView oilSelectTv;

        public ViewHolder(View itemView) {
            super(itemView);
            oilSelectTv = itemView.findViewById(R.id.oil_pay_select_tv_new);
        }
    }

}
