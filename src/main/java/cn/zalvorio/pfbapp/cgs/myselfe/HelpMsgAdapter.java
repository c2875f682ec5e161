/*
 * Backs the feedback-message list on CGSMyHelpMsgRecord, where each row is a Map read by key.
 * Callers reset the list with clearItems and append pages with addItems, and both redraw the list.
 * getView fills the shared payrecode_item layout and reuses its views through a HelpMsgViewHolder
 * stored as the row's tag.
 */
package cn.zalvorio.pfbapp.cgs.myselfe;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalvorio.pfbapp.R;

import java.util.ArrayList;
import java.util.Map;

public class HelpMsgAdapter extends BaseAdapter {

	/**
	 * The constructor's list is held by reference, so clearItems and addItems also change the
	 * caller's list.
	 */
	ArrayList items;

	final CGSMyHelpMsgRecord owner;

	public HelpMsgAdapter(CGSMyHelpMsgRecord owner, ArrayList items) {
		this.owner = owner;
		this.items = items;
	}

	public void clearItems() {
		items.clear();
		notifyDataSetChanged();
	}
	/**
	 * Each element is cast to Map, so a non-Map element throws ClassCastException. A null or empty
	 * batch is ignored and does not trigger a redraw.
	 */
	public void addItems(ArrayList moreItems) {
		if (moreItems != null && moreItems.size() > 0) {
			for (int i = 0; i < moreItems.size(); i++) {
				items.add((Map) moreItems.get(i));
			}
			notifyDataSetChanged();
		}
	}
	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HelpMsgViewHolder holder;
		// Only a missing convertView is inflated; a recycled view already carries its holder as
		// its tag, so findViewById runs once per row view.
		if (convertView == null) {
			holder = new HelpMsgViewHolder(owner);
			convertView = LayoutInflater.from(owner).inflate(R.layout.payrecode_item, null);
			holder.timeText = (TextView) convertView.findViewById(R.id.time_textview);
			holder.contentText = (TextView) convertView.findViewById(R.id.content_textview);
			// In this list amount_textview shows the reply status, not an amount.
			holder.statusText = (TextView)convertView.findViewById(R.id.amount_textview);
			holder.container=(LinearLayout) convertView.findViewById(R.id.itemdate_linearlayout);
			convertView.setTag(holder);
		} else {
			holder = (HelpMsgViewHolder) convertView.getTag();
		}
		// Only "N" gets grey and 待回复; every other value gets the purple background and 已回复. A
		// missing isAnswer throws.
		if (!((String) ((Map) items.get(position)).get("isAnswer")).equals("N")){
		holder.container.setBackgroundColor(Color.parseColor("#bf60f6"));
		holder.statusText.setText("已回复");
		}
		else{
			holder.container.setBackgroundColor(Color.parseColor("#CCCCCC"));
			holder.statusText.setText("待回复");
		}
		// A missing content or gmtCreate value prints as "null" after the label instead of
		// throwing.
		holder.contentText.setText("反馈信息："+(String) ((Map) items.get(position)).get("content"));
        holder.timeText.setText("反馈时间："+((String) ((Map) items.get(position)).get("gmtCreate")));
		return convertView;
	}

}
