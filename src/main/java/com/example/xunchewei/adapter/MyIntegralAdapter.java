/*
 * Shows a history of point changes, one row per IntegralMember. Each row gets a title and a signed
 * amount chosen from the record's state and type. setupData swaps in the list, and
 * onBindViewHolder fills each row. A click on a row root reaches the registered listener with the
 * record that the bind step stored as the view's tag.
 */
package com.example.xunchewei.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.xunchewei.R;
import com.example.xunchewei.model.IntegralMember;

import java.util.ArrayList;
import java.util.List;

public class MyIntegralAdapter extends RecyclerView.Adapter<MyIntegralAdapter.ViewHolder> implements View.OnClickListener{
	private List<IntegralMember> list=new ArrayList<IntegralMember>();
	private OnRecyclerViewItemClickListener mOnItemClickListener = null;
	private Context mContext;
	public MyIntegralAdapter(Context context) {
		mContext=context;
	}
	/**
	 * Keeps the caller's list reference and redraws every row. A null list counts as empty.
	 */
	public void setupData(List<IntegralMember> list) {
		this.list = list;
		notifyDataSetChanged();
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
		View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_integral, parent, false);
		v.setOnClickListener(this);
		ViewHolder vh = new ViewHolder(v);
		return vh;
	}
	@Override
	public void onClick(View v) {
		if (mOnItemClickListener != null) {
			// The tag read here is the IntegralMember set in onBindViewHolder for this same root
			// view.
			mOnItemClickListener.onItemClick(v, (IntegralMember) v.getTag());
		}
	}
	public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
		this.mOnItemClickListener = listener;
	}
	public interface OnRecyclerViewItemClickListener {
		void onItemClick(View view, IntegralMember data);
	}
	@Override
	public void onBindViewHolder(ViewHolder holder, final int position) {
		IntegralMember k = list.get(position);
		// States 0, 1 and 2 each get their own title. Any other state falls to an "unknown" title,
		// and its amount is still shown.
		switch (k.state) {
			case 0:
				// In state 0, type "4" marks invite points and any other type marks order-payment
				// points. Since equals is called on type, type must be non-null for state-0
				// records.
				if (k.type.equals("4")) {
					holder.item_my_integral_title.setText("邀请赠送积分");
					// Only state 0 adds a "+" prefix, so an integral of 50 shows as "+50". The
					// other states show the raw value as it is.
					holder.item_my_integral_integral.setText("+"+k.integral);
				} else {
					holder.item_my_integral_title.setText("成功支付订单");
					holder.item_my_integral_integral.setText("+"+k.integral);
				}
				break;
			case 1:
				holder.item_my_integral_title.setText("积分抵扣");
				// Prepending "" converts the number to text with no prefix. A record holding -20
				// therefore shows "-20".
				holder.item_my_integral_integral.setText(""+k.integral);
				break;
			case 2:
				holder.item_my_integral_title.setText("积分过期");
				holder.item_my_integral_integral.setText(""+k.integral);
				break;
			default:
				holder.item_my_integral_title.setText("未知状态");
				holder.item_my_integral_integral.setText(""+k.integral);
				break;
		}
		// creattime is shown as stored, with no reformatting.
		holder.item_my_integral_time.setText(k.creattime);
		holder.item_my_integral_layout.setTag(R.id.item_my_integral_layout, k);
		holder.itemView.setTag(k);
	}

	@Override
	public int getItemCount() {
		// Gives 0 when setupData was passed null.
		if (list == null) {
			return 0;
		} else {
			return list.size();
		}
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public class ViewHolder extends RecyclerView.ViewHolder {
		LinearLayout item_my_integral_layout;
		TextView item_my_integral_title;
		TextView item_my_integral_time;
		TextView item_my_integral_integral;
		public ViewHolder(View view) {
			super(view);
			item_my_integral_layout=(LinearLayout)view.findViewById(R.id.item_my_integral_layout);
			item_my_integral_title = (TextView) view.findViewById(R.id.item_my_integral_title);
			item_my_integral_time = (TextView) view.findViewById(R.id.item_my_integral_time);
			item_my_integral_integral = (TextView) view.findViewById(R.id.item_my_integral_integral);
		}
	}
}
