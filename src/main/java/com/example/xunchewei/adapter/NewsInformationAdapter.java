/*
 * Lists news items in a ListView, showing each item's content as a title and its timestamp as a
 * formatted date. Tapping a row opens NewsInfoActivity with that item's id. The constructor and
 * setDate both just keep the caller's list reference. getView reuses recycled views through a
 * ViewHolder stored as the tag and rebinds the text and click handler on every call.
 */
package com.example.xunchewei.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.xunchewei.R;
import com.example.xunchewei.activity.NewsInfoActivity;
import com.example.xunchewei.info.NewsInformationInfo;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class NewsInformationAdapter extends BaseAdapter{
	private Context context;
	private ArrayList<NewsInformationInfo> list = new ArrayList<NewsInformationInfo>();
	public NewsInformationAdapter(Context context,ArrayList<NewsInformationInfo> list){
		this.context = context;
		this.list = list;
	}
	/**
	 * Only swaps the list reference. Observers are not notified here.
	 */
	public void setDate(ArrayList<NewsInformationInfo> list){
		this.list = list;
	}
	
	@Override
	public int getCount(){ 
		return list.size();
	}
	@Override
	public Object getItem(int position) {
		return list.get(position);
	}
	@Override
	public long getItemId(int position) {
		return position;
	}

	class ViewHolder{
		TextView tv_news_time;
		TextView tv_news_title;
		LinearLayout ll_information;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if(convertView==null){
			convertView = LayoutInflater.from(context).inflate(R.layout.adapter_news_information_two, null);
			holder = new ViewHolder();
			holder.tv_news_time = (TextView)convertView.findViewById(R.id.tv_news_time);
			holder.tv_news_title = (TextView) convertView.findViewById(R.id.tv_news_title);
			holder.ll_information = (LinearLayout) convertView.findViewById(R.id.ll_information);

			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		
		// Captured as final so the click handler below opens the item bound at this moment, not
		// whatever the row shows later.
		final NewsInformationInfo info = list.get(position);
 
		// Null or empty content both show the "暂无内容" (no content) placeholder instead of a blank
		// title.
		if(list.get(position).getContent() == null || "".equals(list.get(position).getContent())){
			holder.tv_news_title.setText("暂无内容");
		}else{
			holder.tv_news_title.setText(list.get(position).getContent());

		}
	    String time = list.get(position).getTime();
	    DateFormat df=new SimpleDateFormat("yyyy-MM-dd HH:mm"); 
	    Calendar calendar=Calendar.getInstance(); 
	    // The stored time is in seconds. "1500000000" becomes 1500000000000 ms. A non-numeric or
	    // null string throws here.
	    calendar.setTimeInMillis(Long.parseLong(time)*1000); 
	    // The date is formatted in the device's default time zone as yyyy-MM-dd HH:mm.
	    holder.tv_news_time.setText(df.format(calendar.getTimeInMillis()));  

	    //跳转到详情界面
		holder.ll_information.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				String id = info.getId();
				Log.e("id===", id);
				Intent intent = new Intent(context,NewsInfoActivity.class);
				// The detail screen reads the id from the "Id" extra key.
				intent.putExtra("Id", id);
				context.startActivity(intent);
			}
		});
		return convertView;
	}

}
