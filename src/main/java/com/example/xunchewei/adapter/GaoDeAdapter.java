/*
 * Shows place search results in the platform's two-line list item, numbered from 1 before each
 * name, with the address on the second line. The adapter keeps the list it was given without
 * copying it, so a caller that changes the list must then notify the adapter.
 */
package com.example.xunchewei.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.xunchewei.info.GaodeInfo;

import java.util.ArrayList;

/**
 * 地点搜索结果列表：第几行就是第几个搜索结果，显示名称和地址
 */
public class GaoDeAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<GaodeInfo> list;

    public GaoDeAdapter(Context context, ArrayList<GaodeInfo> list) {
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
        // The row position serves as the id, so ids do not stay the same when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused as they are; both text views are overwritten below, so no old
        // text remains.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText((position + 1) + ":" + list.get(position).getName());
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(list.get(position).getAddress());
        return convertView;
    }
}
