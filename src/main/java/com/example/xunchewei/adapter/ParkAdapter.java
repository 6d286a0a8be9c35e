/*
 * Lists nearby parking lots in the platform's two-line item: the first line is the 1-based number
 * and name, the second the location and free spaces. The adapter uses the caller's list directly,
 * without a copy, so the caller notifies it after any change.
 */
package com.example.xunchewei.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.xunchewei.info.ParkInfo;

import java.util.ArrayList;

/**
 * 附近停车场列表：序号和名称，位置和剩余车位；序号和地图标记、语音选择的序号一致
 */
public class ParkAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<ParkInfo> list;

    public ParkAdapter(Context context, ArrayList<ParkInfo> list) {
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
        // The position doubles as the id, so ids change when rows move.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        ParkInfo info = list.get(position);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText((position + 1) + ":" + info.getName());
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(info.getWhere() + "  剩余车位" + info.getOverseat() + "个");
        return convertView;
    }
}
