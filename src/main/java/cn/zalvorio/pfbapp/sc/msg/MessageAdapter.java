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

	public MessageAdapter(SCMessageNotify scmessagenotify, ArrayList contactInfos) {
		notify = scmessagenotify;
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
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View view;
		MessageViewHolder ad;
		if (convertView == null) {
			ad = new MessageViewHolder(notify);
			view = LayoutInflater.from(notify).inflate(R.layout.scmessagenotifylistitem, null);
			ad.timeView = (TextView) view.findViewById(R.id.scmessagenotifylistitemtime);
			ad.titleView = (TextView) view.findViewById(R.id.scmessagenotifylistitemtitle);
			ad.descView = (TextView) view.findViewById(R.id.scmessagenotifylistitemdesc);

			view.setTag(ad);
		} else {
			view = convertView;
			ad = (MessageViewHolder) convertView.getTag();
		}
		ad.timeView.setText(((ContactInfo) items.get(position)).getAmount());
		ad.titleView.setText(((ContactInfo) items.get(position)).getName());
		ad.descView.setText(((ContactInfo) items.get(position)).getAddress());
		return view;
	}
}
