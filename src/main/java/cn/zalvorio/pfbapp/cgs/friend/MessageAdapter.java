/*
 * Shows the activity's messages as notify_list_item rows with time, a title from getName, and
 * content. items is public so that MessageListCallback can append ContactInfo objects to it
 * directly and then notify.
 */
package cn.zalvorio.pfbapp.cgs.friend;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.model.ContactInfo;

final class MessageAdapter
		extends BaseAdapter
{

	public MessageAdapter(CGSNotifyActivity activity, ArrayList items)
	{
		super();
		this.activity = activity;
		this.items = items;
	}

	public final int getCount()
	{
		return items.size();
	}

	public final Object getItem(int position)
	{
		return items.get(position);
	}

	public final long getItemId(int position)
	{
		return (long)position;
	}

	/**
	 * A new row is inflated only when there is no view to recycle. Its MessageViewHolder is kept
	 * in the tag, so recycled rows are refilled without findViewById. Every item must be a
	 * ContactInfo or the casts fail.
	 */
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		MessageViewHolder holder;
		if(convertView == null)
		{
			holder = new MessageViewHolder(activity);
			convertView = LayoutInflater.from(activity).inflate(R.layout.notify_list_item, null);
			holder.timeView = (TextView)convertView.findViewById(R.id.time);
			holder.titleView = (TextView)convertView.findViewById(R.id.title);
			holder.descView = (TextView)convertView.findViewById(R.id.content);
			convertView.setTag(holder);
		} else
		{
			holder = (MessageViewHolder)convertView.getTag();
		}
		holder.timeView.setText(((ContactInfo)items.get(position)).getTime());
		holder.titleView.setText(((ContactInfo)items.get(position)).getName());
		holder.descView.setText(((ContactInfo)items.get(position)).getContent());
		return convertView;
	}

	public ArrayList items;
	final CGSNotifyActivity activity;
}
