/*
 * Shows a list of point amounts, each with a check icon that shows whether it is selected. Data
 * comes in through setupData, and onBindViewHolder draws each entry. Clicks work in three steps:
 * onCreateViewHolder sets the adapter itself as the click listener of every row root,
 * onBindViewHolder stores the bound entry as that root's tag, and onClick reads the tag back and
 * passes it to the registered listener.
 */
package com.example.xunchewei.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.xunchewei.R;
import com.example.xunchewei.model.IntegralMember;

import java.util.ArrayList;
import java.util.List;

public class IntegralAdapter extends RecyclerView.Adapter<IntegralAdapter.ViewHolder> implements View.OnClickListener{
	/**
	 * Holds the caller's list by reference after setupData. A null list is allowed and counts as
	 * empty.
	 */
	private List<IntegralMember.Integral> list=new ArrayList<IntegralMember.Integral>();
	private OnRecyclerViewItemClickListener mOnItemClickListener = null;
	private Context mContext;
	public IntegralAdapter(Context context) {
		mContext=context;
	}
	/**
	 * Replaces the whole list and redraws all rows. Changes to the old list after this call are no
	 * longer shown.
	 */
	public void setupData(List<IntegralMember.Integral> list) {
		this.list = list;
		notifyDataSetChanged();
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
		View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_integral, parent, false);
		// A single listener instance serves every row. Which entry was clicked is known only from
		// the view's tag, which is set during binding.
		v.setOnClickListener(this);
		ViewHolder vh = new ViewHolder(v);
		return vh;
	}
	@Override
	public void onClick(View v) {
		if (mOnItemClickListener != null) {
			// The cast relies on onBindViewHolder having put an IntegralMember.Integral into the
			// plain tag of this same view. A click with no listener set is ignored.
			mOnItemClickListener.onItemClick(v, (IntegralMember.Integral) v.getTag());
		}
	}
	public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
		this.mOnItemClickListener = listener;
	}
	public interface OnRecyclerViewItemClickListener {
		void onItemClick(View view, IntegralMember.Integral data);
	}
	@Override
	public void onBindViewHolder(ViewHolder holder, final int position) {
		IntegralMember.Integral k = list.get(position);
		// The icon is set in both branches, so a recycled holder never keeps the previous row's
		// selection state.
		if (k.isChoice) {
			holder.item_integral_img.setImageResource(R.mipmap.icon_duihao_sel);
		} else {
			holder.item_integral_img.setImageResource(R.mipmap.icon_duihao_nor);
		}
		// The point value is followed by a fixed suffix, so an integral of 100 shows as "100积分".
		holder.item_integral_tv.setText(k.integral+"积分");
		// This keyed tag on the inner layout is separate from the plain itemView tag that onClick
		// reads.
		holder.item_integral_layout.setTag(R.id.item_integral_layout, k);
		holder.itemView.setTag(k);
	}

	@Override
	public int getItemCount() {
		// Gives 0 when setupData was passed null, so binding never runs against a missing list.
		if (list == null) {
			return 0;
		} else {
			return list.size();
		}
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so it changes whenever the rows shift.
		return position;
	}

	public class ViewHolder extends RecyclerView.ViewHolder {
		LinearLayout item_integral_layout;
		ImageView item_integral_img;
		TextView item_integral_tv;
		public ViewHolder(View view) {
			super(view);
			item_integral_layout=(LinearLayout)view.findViewById(R.id.item_integral_layout);
			item_integral_img=(ImageView)view.findViewById(R.id.item_integral_img);
			item_integral_tv=(TextView)view.findViewById(R.id.item_integral_tv);
		}
	}
}
