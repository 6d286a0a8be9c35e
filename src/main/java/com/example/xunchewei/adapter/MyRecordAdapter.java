/*
 * A ListView adapter over a fixed String array, built from the record_adapter layout. The row
 * count and getItem come straight from the array passed to the constructor. getView inflates the
 * layout once per recycled view and caches the child lookups in a ViewHolder kept as the view's
 * tag. On every call it also installs a long-press listener that shows a short toast.
 */
package com.example.xunchewei.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.xunchewei.R;

public class MyRecordAdapter extends BaseAdapter {

     /**
      * Set only in the constructor. getCount reads its length directly, so a null array passed in
      * would make getCount fail.
      */
     private String[] items = null;
     private Context context = null;

     public MyRecordAdapter(Context context, String[] items) {
          this.context = context;
          this.items = items;
     }

     @Override
     public int getCount() {       
          return items.length;
     }

     @Override
     public Object getItem(int position) {
          // Returns the raw string at the given index. An out-of-range position throws
          // ArrayIndexOutOfBoundsException.
          return items[position];
     }

     @Override
     public long getItemId(int id) {
          return id;
     }

     @Override
     public View getView(int position, View convertView, ViewGroup parent) {
          ViewHolder holder = null;
          if (convertView == null) {
               // Runs only for a fresh row. Recycled rows skip inflation and the findViewById
               // lookups, and take the cached holder from the tag instead.
               convertView = LayoutInflater.from(context).inflate(R.layout.record_adapter, null);
               holder = new ViewHolder();
               holder.ll_all = (LinearLayout) convertView.findViewById(R.id.ll_all);
               holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
               holder.tv_park_name = (TextView) convertView.findViewById(R.id.tv_park_name);
               holder.tv_park_time = (TextView) convertView.findViewById(R.id.tv_park_time);
               holder.tv_park_price = (TextView) convertView.findViewById(R.id.tv_park_price);
               
               convertView.setTag(holder);
          } else {
               holder = (ViewHolder) convertView.getTag();
          }
          // A new listener replaces the old one on each bind, so a recycled row never has more
          // than one.
          holder.ll_all.setOnLongClickListener(new View.OnLongClickListener(){
        	@Override
        		public boolean onLongClick(View v) {
        		Toast.makeText(context, "删除", Toast.LENGTH_SHORT).show();
	    		// Returning false leaves the long press unconsumed, so a normal click can still
	    		// follow it.
	    		return false;
        		}
          });
          return convertView;
     }

     class ViewHolder {
          LinearLayout ll_all;
          TextView tv_time;    //停车时间
          TextView tv_park_name;   //停车位置的名称
          TextView tv_park_time;   //停车的状态
          TextView tv_park_price;
          
     }
}
