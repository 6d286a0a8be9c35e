/*
 * A ListView-style adapter over GetServerCenterBean entries. Each row shows a numbered name, an
 * address, a distance in km, short- and long-rent unit prices and a leasing value. Rows are
 * recycled through a ViewHolder kept in the view's tag: a fresh row looks up its TextViews once,
 * and reused rows take them from the tag. The constructor keeps the caller's list object itself,
 * so later changes to it appear after notifyDataSetChanged.
 */
package com.lorsarel.sharecar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talmevan.baselib.bean.GetServerCenterBean;
import com.lorsarel.sharecar.R;

import java.util.ArrayList;
import java.util.List;

public class NewSelectCarAdapter extends BaseAdapter {
    private Context context;
    /**
     * The empty initial list is replaced by the constructor argument, so count and items always
     * come from the caller's list.
     */
    private List<GetServerCenterBean> list = new ArrayList<>();

    public NewSelectCarAdapter(Context context, List<GetServerCenterBean> list1) {
        this.context = context;
        this.list = list1;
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
        // The id is just the position, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Only a fresh row pays for inflation and findViewById. The holder stored as its tag lets
        // a recycled convertView skip both.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_new_select_car, null);
            holder = new ViewHolder();
            holder.parkName = (TextView) convertView.findViewById(R.id.parkName);
            holder.parkAddress = (TextView) convertView.findViewById(R.id.parkAddress);
            holder.tvDistance = (TextView) convertView.findViewById(R.id.distance_tv);
            holder.priceTv = (TextView) convertView.findViewById(R.id.beauty_price_tv);
            holder.discountTv = (TextView) convertView.findViewById(R.id.beauty_discount_desc_tv);
            holder.discountPreTv = (TextView) convertView.findViewById(R.id.beauty_discount_pre_tv);
            holder.goDetailTv = (TextView) convertView.findViewById(R.id.car_beauty_detail_tv);
            holder.beauty_price_tv1 = (TextView) convertView.findViewById(R.id.beauty_price_tv1);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The name gets a 1-based index, e.g. position 0 shows "1:" plus the name. A null name or
        // address leaves that field empty.
        if (list.get(position).getName() != null) {
            holder.parkName.setText((position + 1) + ":" + list.get(position).getName());
        } else {
            holder.parkName.setText("");
        }
        if (list.get(position).getAddress() != null) {
            holder.parkAddress.setText("地址:" + list.get(position).getAddress());
        } else {
            holder.parkAddress.setText("");
        }
        // Fees are appended raw. For example, a short fee of 5 gives "短租单价：¥ 5/时" (per hour), and
        // a long fee of 30 gives "长租单价：¥ 30/天" (per day).
        holder.priceTv.setText("短租单价：¥ " + list.get(position).getShortRentFee() + "/时");
        holder.beauty_price_tv1.setText("长租单价：¥ " + list.get(position).getLongRentFee() + "/天");
        holder.discountTv.setText("" + list.get(position).getLeasing());
        // The bean is stored on the detail button under the R.id.car_beauty key, so a click
        // handler can read the tapped entry without knowing the position.
        holder.goDetailTv.setTag(R.id.car_beauty, list.get(position));
        // Distance is shown as given with "km" appended, e.g. 1.2 becomes "1.2km".
        holder.tvDistance.setText(list.get(position).getDistance() + "km");
        return convertView;
    }

    /**
     * Holds one inflated row's TextViews; each row's tag owns one instance.
     */
    class ViewHolder {
        TextView goDetailTv;
        TextView parkName;
        TextView parkAddress;
        TextView tvDistance;
        TextView priceTv;
        TextView discountPreTv;
        TextView discountTv;
        TextView beauty_price_tv1;
    }
}
