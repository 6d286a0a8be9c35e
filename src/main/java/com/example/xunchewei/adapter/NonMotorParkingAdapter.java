/*
 * Lists non-motor parking locations in a ListView, one row per NonMotorParking in the list given
 * to the constructor. Each row shows a 1-based numbered name, the first-hour and later-hour
 * prices, an address and a remote image. getView reuses recycled rows through a ViewHolder kept as
 * the view's tag and rewrites every field on each call.
 */
package com.example.xunchewei.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.xunchewei.R;
import com.example.xunchewei.imageloader.ImageLoader;
import com.example.xunchewei.model.NonMotorParking;
import com.example.xunchewei.utils.Api;

import java.util.ArrayList;
import java.util.List;

public class NonMotorParkingAdapter extends BaseAdapter{
	private Context context;
	private List<NonMotorParking> list=new ArrayList<NonMotorParking>();
	public NonMotorParkingAdapter(Context context,List<NonMotorParking> list) {
		this.context=context;
		// The caller's list is kept by reference. Later changes to it show up only after a redraw.
		this.list=list;
	}
	@Override
	public int getCount() {
		return list.size();
	}
	@Override
	public Object getItem(int position) {
		return list.get(position);
	}
	@Override
	public long getItemId(int id) {
		return id;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_parking_lot_list, null);
			holder = new ViewHolder();
			holder.nameTv = (TextView) convertView.findViewById(R.id.name_tv);
			holder.numberTv = (TextView) convertView.findViewById(R.id.number_tv);
			holder.moneyTv = (TextView) convertView.findViewById(R.id.money_tv);
			holder.addressTv = (TextView) convertView.findViewById(R.id.address_tv);
			holder.image_iv = (ImageView) convertView.findViewById(R.id.image_iv);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The number is one more than the position, so position 0 shows as "1." followed by the
		// parking name.
		holder.nameTv.setText((position+1)+"."+list.get(position).parkingName);
		// Always hidden in this list, even though the layout contains it.
		holder.numberTv.setVisibility(View.GONE);
		// Both prices are joined as they are, each followed by its label, with four spaces between
		// them.
		holder.moneyTv.setText(list.get(position).firstHourPrice +"元（首小时）"+"    "+list.get(position).afterHourPrice+"元（后每小时）");
		holder.addressTv.setText("地址："+list.get(position).parkingAddress);
		// The image URL is Api.IMAGE_DOMAIN_URL2 followed by the item's parkingImg path.
		ImageLoader.getInstance().loadImage(context, Api.IMAGE_DOMAIN_URL2+list.get(position).parkingImg, holder.image_iv);
		return convertView;
	}
	class ViewHolder {
		TextView nameTv;
		TextView numberTv;
		TextView moneyTv;
		TextView addressTv;
		ImageView image_iv;
	}
}
