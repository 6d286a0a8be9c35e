/*
 * Feeds an AdapterView such as a ListView with car beauty services, one row per CarBeauty showing
 * a numbered name, the address, the distance, the price after discount and the discount text.
 * getView inflates a row only when no recycled convertView is given, and it keeps the row's views
 * in a ViewHolder stored as the view's tag so reused rows skip the lookups. The list passed to the
 * constructor is held as given, not copied.
 */
package com.example.xunchewei.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.xunchewei.R;
import com.lorsarel.sharecar.bean.CarBeauty;

import java.util.ArrayList;
import java.util.List;

public class CarBeautyAdapter extends BaseAdapter {
    private List<CarBeauty> list = new ArrayList<>();
    private Context context;

    public CarBeautyAdapter(Context context, List<CarBeauty> list) {
        this.context = context;
        this.list = list;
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
    public long getItemId(int position) {
        // Positions double as ids, so an id does not stay with an item when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflating with a null parent drops the layout params of the row's root, so the row
            // takes its size from the list's defaults.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_car_beauty, null);
            holder = new ViewHolder();
            holder.parkName = (TextView) convertView.findViewById(R.id.parkName);
            holder.parkAddress = (TextView) convertView.findViewById(R.id.parkAddress);
            holder.tvDistance = (TextView) convertView.findViewById(R.id.distance_tv);
            holder.priceTv = (TextView) convertView.findViewById(R.id.beauty_price_tv);
            holder.discountTv = (TextView) convertView.findViewById(R.id.beauty_discount_desc_tv);
            holder.discountPreTv = (TextView) convertView.findViewById(R.id.beauty_discount_pre_tv);
            holder.goDetailTv = (TextView) convertView.findViewById(R.id.car_beauty_detail_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (list.get(position).beautyName != null) {
            // Rows are numbered from 1, so position 0 with the name A shows "1:A".
            holder.parkName.setText((position + 1) + ":" + list.get(position).beautyName);
        } else {
            // Empty text is set on purpose so a recycled row does not keep the previous item's
            // name; the address is handled the same way.
            holder.parkName.setText("");
        }
        if (list.get(position).address != null) {
            holder.parkAddress.setText("地址:" + list.get(position).address);
        } else {
            holder.parkAddress.setText("");
        }
        // Shows servicePrice minus discountPrice after the yen sign; for example 100 and 20 give
        // 80, formatted according to the fields' numeric type.
        holder.priceTv.setText("¥ " + (list.get(position).servicePrice - list.get(position).discountPrice));
        holder.discountPreTv.setText(list.get(position).serviceType + "优惠");
        holder.discountTv.setText(String.valueOf(list.get(position).discountPrice));
        // Stored as a keyed tag on the detail text, leaving the row's plain tag for the
        // ViewHolder, so code handling that text's clicks can read the row's item.
        holder.goDetailTv.setTag(R.id.car_beauty, list.get(position));
        holder.tvDistance.setText(list.get(position).distance + "km");
        return convertView;
    }

    class ViewHolder {

        TextView parkName, parkAddress;
        TextView tvDistance;
        TextView priceTv, discountTv, discountPreTv, goDetailTv;
    }

}
