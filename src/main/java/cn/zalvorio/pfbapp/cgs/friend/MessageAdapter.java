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

	public MessageAdapter(CGSNotifyActivity activity, ArrayList arraylist)
	{
		super();
		this.activity = activity;
		// Keeps the caller's list itself, so rows added to items appear after
		// notifyDataSetChanged.
		items = arraylist;
	}

	public final int getCount()
	{
		return items.size();
	}

	public final Object getItem(int i)
	{
		return items.get(i);
	}

	public final long getItemId(int i)
	{
		// Position doubles as id, so ids follow row order rather than message identity.
		return (long)i;
	}

	public final View getView(int i, View view, ViewGroup viewgroup)
	{
		MessageViewHolder messageviewholder;
		// Views are inflated and looked up only for new rows; recycled rows reuse their tagged
		// holder.
		if(view == null)
		{
			messageviewholder = new MessageViewHolder(activity);
			view = LayoutInflater.from(activity).inflate(R.layout.notify_list_item, null);
			messageviewholder.timeView = (TextView)view.findViewById(R.id.time);
			messageviewholder.titleView = (TextView)view.findViewById(R.id.title);
			messageviewholder.descView = (TextView)view.findViewById(R.id.content);
			view.setTag(messageviewholder);
		} else
		{
			messageviewholder = (MessageViewHolder)view.getTag();
		}
		// The time view shows the amount field, which MessageListCallback fills from gmtCreate.
		messageviewholder.timeView.setText(((ContactInfo)items.get(i)).getAmount());
		messageviewholder.titleView.setText(((ContactInfo)items.get(i)).getName());
		messageviewholder.descView.setText(((ContactInfo)items.get(i)).getAddress());
		return view;
	}

	public ArrayList items;
	final CGSNotifyActivity activity;
}
