/*
 * Backs the CGSMyRedRecord list with Map rows, each either a gain or a deduction. clearItems and
 * addItems change the held list and redraw it. getView fills payrecode_item rows and reuses their
 * views through a RedRecordViewHolder stored as the tag.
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

public class RedRecordAdapter extends BaseAdapter {

	ArrayList items;

	final CGSMyRedRecord owner;

	public RedRecordAdapter(CGSMyRedRecord owner, ArrayList items) {
		this.owner = owner;
		this.items = items;
	}

	public void clearItems() {
		items.clear();
		notifyDataSetChanged();
	}
	/**
	 * Each element is cast to Map. A null or empty batch changes nothing and does not trigger a
	 * redraw.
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
		RedRecordViewHolder holder;
		// A fresh view is inflated only when there is no recycled one; a recycled view supplies
		// its holder through getTag.
		if (convertView == null) {
			holder = new RedRecordViewHolder(owner);
			convertView = LayoutInflater.from(owner).inflate(R.layout.payrecode_item, null);
			// The date goes into time_textview and the amount into amount_textview.
			holder.dateText = (TextView) convertView.findViewById(R.id.time_textview);
			holder.amountText = (TextView)convertView.findViewById(R.id.amount_textview);
			holder.container=(LinearLayout) convertView.findViewById(R.id.itemdate_linearlayout);
			convertView.setTag(holder);
		} else {
			holder = (RedRecordViewHolder) convertView.getTag();
		}
		// When opType is "0", the row gets the purple background, a plus sign and the 获得日期 label;
		// any other value gets grey, a minus sign and 抵用日期. For example, rechargePrice "5" with
		// opType "0" shows +5元. A missing opType throws NullPointerException.
		if (((String) ((Map) items.get(position)).get("opType")).equals("0")){
		holder.container.setBackgroundColor(Color.parseColor("#bf60f6"));
		holder.amountText.setText("+"+(String) ((Map) items.get(position)).get("rechargePrice")+"元");
        holder.dateText.setText("获得日期："+((String) ((Map) items.get(position)).get("rechargeTime")));
		}
		else{
			holder.container.setBackgroundColor(Color.parseColor("#CCCCCC"));
			holder.amountText.setText("-"+(String) ((Map) items.get(position)).get("rechargePrice")+"元");
	        holder.dateText.setText("抵用日期："+((String) ((Map) items.get(position)).get("rechargeTime")));
		}
		return convertView;
	}

}
