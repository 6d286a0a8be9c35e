/*
 * Shows a user's orders in a list. Each row holds a source name, the total, paid and discount
 * amounts, the order number and the creation time. The orderType passed to the constructor decides
 * which name field is shown for every row. Click handling matches the sibling adapters: the
 * adapter listens on each row root, each bind tags that root with its GasOrder, and onClick passes
 * the tag to the registered listener.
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
import com.example.xunchewei.model.GasOrder;

import java.util.ArrayList;
import java.util.List;

public class MyOrderAdapter extends RecyclerView.Adapter<MyOrderAdapter.ViewHolder> implements View.OnClickListener{
	private List<GasOrder> list=new ArrayList<GasOrder>();
	private OnRecyclerViewItemClickListener mOnItemClickListener = null;
	private Context mContext;
	/**
	 * Set once in the constructor. The same order type applies to every row this adapter binds.
	 */
	private int mOrderType;
	public MyOrderAdapter(Context context,int orderType) {
		mContext=context;
		mOrderType=orderType;
	}
	/**
	 * Holds the given list by reference and refreshes all rows. A null list results in zero rows.
	 */
	public void setupData(List<GasOrder> list) {
		this.list = list;
		notifyDataSetChanged();
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
		View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_order, parent, false);
		v.setOnClickListener(this);
		ViewHolder vh = new ViewHolder(v);
		return vh;
	}
	@Override
	public void onClick(View v) {
		if (mOnItemClickListener != null) {
			// The tag was set to this row's GasOrder in onBindViewHolder. Clicks before a listener
			// is set do nothing.
			mOnItemClickListener.onItemClick(v, (GasOrder) v.getTag());
		}
	}
	public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
		this.mOnItemClickListener = listener;
	}
	public interface OnRecyclerViewItemClickListener {
		void onItemClick(View view, GasOrder data);
	}
	@Override
	public void onBindViewHolder(ViewHolder holder, final int position) {
		GasOrder order = list.get(position);
		// Any order type other than 2 shows stationName, so only type 2 changes the label source.
		if(mOrderType == 2){//类型2显示美容名称
			holder.orderFromNameTv.setText(order.beautyName);
		}else {
			holder.orderFromNameTv.setText(order.stationName);
		}
		// Each amount is joined onto the prefix as its plain string form, with no rounding or
		// number formatting applied here.
		holder.orderTotalPriceTv.setText("¥ " +  order.totalMoney);
		holder.orderPayPriceTv.setText("¥ " +  order.payMoney);
		holder.discountPriceTv.setText("¥ " +  order.discountMoney);
		holder.orderNumTv.setText("订单号：" +  order.orderNo);
		holder.orderTimeTv.setText(order.create_time);
		// Stored under R.id.order_detail as key, so it does not overwrite the plain tag on
		// itemView that onClick reads.
		holder.clickItemView.setTag(R.id.order_detail, order);
		holder.itemView.setTag(order);
	}

	@Override
	public int getItemCount() {
		// Returns 0 after setupData(null) instead of failing.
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
		LinearLayout clickItemView;
		TextView orderFromNameTv;
		TextView orderNumTv;
		TextView orderTotalPriceTv;
		TextView orderPayPriceTv;
		TextView discountPriceTv;
		TextView orderTimeTv;
		public ViewHolder(View view) {
			super(view);
			clickItemView=(LinearLayout)view.findViewById(R.id.click_item_view);
			orderNumTv = (TextView) view.findViewById(R.id.order_num_tv);
			orderTotalPriceTv = (TextView) view.findViewById(R.id.order_total_money_tv);
			orderPayPriceTv = (TextView) view.findViewById(R.id.order_real_pay_tv);
			discountPriceTv = (TextView) view.findViewById(R.id.order_discount_price_tv);
			orderFromNameTv = (TextView) view.findViewById(R.id.order_from_name_tv);
			orderTimeTv = (TextView) view.findViewById(R.id.order_time_tv);
		}
	}
}
