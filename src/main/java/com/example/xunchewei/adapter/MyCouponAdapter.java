/*
 * Shows a user's coupons in one of three visual styles, chosen once when the adapter is built. The
 * orderType constructor argument picks the style: a blue title strip with no stamp image, or a
 * gray strip with a "used" or "expired" stamp. Data arrives through setupData. Clicks go through
 * the same path as the other adapters: the adapter listens on every row root, each bind stores the
 * Coupon as that root's tag, and onClick hands the tag to the registered listener.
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
import com.example.xunchewei.model.Coupon;
import com.example.xunchewei.utils.DoubleUtils;

import java.util.ArrayList;
import java.util.List;

public class MyCouponAdapter extends RecyclerView.Adapter<MyCouponAdapter.ViewHolder> implements View.OnClickListener{
	private List<Coupon> list=new ArrayList<Coupon>();
	private OnRecyclerViewItemClickListener mOnItemClickListener = null;
	private Context mContext;
	/**
	 * Fixed for the life of the adapter. Every row in one instance uses the same style.
	 */
	private int mOrderType;//订单状态，0为未使用，1为已使用，2为已过期
	public MyCouponAdapter(Context context,int orderType) {
		mContext=context;
		mOrderType=orderType;
	}
	/**
	 * Holds the given list by reference and redraws every row. A null list makes getItemCount
	 * return 0.
	 */
	public void setupData(List<Coupon> list) {
		this.list = list;
		notifyDataSetChanged();
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
		View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_coupon, parent, false);
		v.setOnClickListener(this);
		ViewHolder vh = new ViewHolder(v);
		return vh;
	}
	@Override
	public void onClick(View v) {
		if (mOnItemClickListener != null) {
			// The cast depends on onBindViewHolder having tagged this root view with a Coupon.
			mOnItemClickListener.onItemClick(v, (Coupon) v.getTag());
		}
	}
	public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
		this.mOnItemClickListener = listener;
	}
	public interface OnRecyclerViewItemClickListener {
		void onItemClick(View view, Coupon data);
	}
	@Override
	public void onBindViewHolder(ViewHolder holder, final int position) {
		Coupon coupon = list.get(position);
		// Any value other than 0, 1 or 2 skips this whole block, so a recycled holder keeps
		// whatever visibility, image and background it had before.
		if(mOrderType==0){
			// Style 0 hides the stamp. The other styles must set it back to VISIBLE, because a
			// recycled view may still be hidden.
			holder.item_my_coupon_img.setVisibility(View.GONE);
			holder.item_my_coupon_title1.setBackgroundResource(R.color.blue);
		}else if(mOrderType==1){
			holder.item_my_coupon_img.setVisibility(View.VISIBLE);
			holder.item_my_coupon_img.setImageResource(R.mipmap.icon_shiyong);
			holder.item_my_coupon_title1.setBackgroundResource(R.color.gray);
		}else if(mOrderType==2){
			holder.item_my_coupon_img.setVisibility(View.VISIBLE);
			holder.item_my_coupon_img.setImageResource(R.mipmap.pic_guoqi);
			holder.item_my_coupon_title1.setBackgroundResource(R.color.gray);
		}
		//每个字以竖行显示
		String str="";
		// For the name "AB" the loop adds "A", then "\n", then "B", giving "A\nB". An empty name
		// leaves str empty, so the title is cleared.
		if(coupon.name.length()>0){
			for(int i=0;i<coupon.name.length();i++){
				if(i!=0){
					str+="\n";
				}
				str+=coupon.name.substring(i,i+1);
			}
		}
		holder.item_my_coupon_title1.setText(str);
		// DoubleUtils.doubleToString formats both amounts. The threshold reads as "spend at least
		// X to use".
		holder.item_my_coupon_price.setText("¥ "+ DoubleUtils.doubleToString(coupon.price));
		holder.item_my_coupon_usageprice.setText("满"+DoubleUtils.doubleToString(coupon.usageprice)+"元使用");
		holder.item_my_coupon_title2.setText(coupon.dictname+"专享优惠券");
		holder.item_my_coupon_content.setText("仅"+coupon.dictname+"时使用");
		// The validity period takes three lines: a label, the start time, then "至" (to) followed
		// by the end time. Both times are shown exactly as stored on the coupon.
		holder.item_my_coupon_time.setText("有效期：\n"+coupon.starttime+"\n至"+coupon.endtime);
		// Stored under the layout's id as key. This is apart from the plain itemView tag that
		// onClick uses.
		holder.item_my_coupon_layout.setTag(R.id.item_my_coupon_layout, coupon);
		holder.itemView.setTag(coupon);
	}

	@Override
	public int getItemCount() {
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
		LinearLayout item_my_coupon_layout;
		TextView item_my_coupon_title1;
		TextView item_my_coupon_price;
		TextView item_my_coupon_usageprice;
		TextView item_my_coupon_title2;
		TextView item_my_coupon_content;
		TextView item_my_coupon_time;
		ImageView item_my_coupon_img;
		/**
		 * Looked up here, but never set by onBindViewHolder.
		 */
		ImageView item_my_coupon_choice;
		public ViewHolder(View view) {
			super(view);
			item_my_coupon_layout=(LinearLayout)view.findViewById(R.id.item_my_coupon_layout);
			item_my_coupon_title1=(TextView)view.findViewById(R.id.item_my_coupon_title1);
			item_my_coupon_price=(TextView)view.findViewById(R.id.item_my_coupon_price);
			item_my_coupon_usageprice=(TextView)view.findViewById(R.id.item_my_coupon_usageprice);
			item_my_coupon_title2=(TextView)view.findViewById(R.id.item_my_coupon_title2);
			item_my_coupon_content=(TextView)view.findViewById(R.id.item_my_coupon_content);
			item_my_coupon_time=(TextView)view.findViewById(R.id.item_my_coupon_time);
			item_my_coupon_img=(ImageView)view.findViewById(R.id.item_my_coupon_img);
			item_my_coupon_choice=(ImageView)view.findViewById(R.id.item_my_coupon_choice);
		}
	}
}
