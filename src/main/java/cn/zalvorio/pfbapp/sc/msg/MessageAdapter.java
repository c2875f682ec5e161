/*
 * Feeds a list of ContactInfo entries into a ListView for SCMessageNotify, one row per entry
 * showing time, name and content. Rows are inflated once and then recycled: a MessageViewHolder
 * holding the three TextViews is stored as the row's tag, so reused rows skip the lookups. items
 * is the very list object the activity passes in, and NotifyCallBack appends to it directly before
 * calling notifyDataSetChanged.
 */
package cn.zalvorio.pfbapp.sc.msg;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.model.ContactInfo;

import java.util.ArrayList;

final class MessageAdapter extends BaseAdapter {

	public ArrayList items;
	final SCMessageNotify notify;

	public MessageAdapter(SCMessageNotify scMessageNotify, ArrayList contactInfos) {
		notify = scMessageNotify;
		items = contactInfos;
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// The row id is just the position, so ids are not stable when the list changes.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View view;
		MessageViewHolder holder;
		if (convertView == null) {
			holder = new MessageViewHolder(notify);
			view = LayoutInflater.from(notify).inflate(R.layout.scmessagenotifylistitem, null);
			holder.timeView = (TextView) view.findViewById(R.id.scmessagenotifylistitemtime);
			holder.titleView = (TextView) view.findViewById(R.id.scmessagenotifylistitemtitle);
			holder.descView = (TextView) view.findViewById(R.id.scmessagenotifylistitemdesc);

			view.setTag(holder);
		} else {
			view = convertView;
			holder = (MessageViewHolder) convertView.getTag();
		}
		holder.timeView.setText(((ContactInfo) items.get(position)).getTime());
		holder.titleView.setText(((ContactInfo) items.get(position)).getName());
		holder.descView.setText(((ContactInfo) items.get(position)).getContent());
		return view;
	}
}
