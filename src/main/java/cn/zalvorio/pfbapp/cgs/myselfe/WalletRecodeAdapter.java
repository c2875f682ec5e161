/*
 * Backs the wallet-record list on CGSMyWangCaiMyWalletRecode with Map rows, each either a recharge
 * or a deduction. clearItems and addItems change the held list, which is not copied, and redraw
 * it. getView fills payrecode_item rows and reuses their views through a WalletRecodeViewHolder
 * stored as the tag.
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

public class WalletRecodeAdapter extends BaseAdapter {

	ArrayList items;

	final CGSMyWangCaiMyWalletRecode owner;

	public WalletRecodeAdapter(CGSMyWangCaiMyWalletRecode owner, ArrayList items) {
		this.owner = owner;
		this.items = items;
	}

	public void clearItems() {
		items.clear();
		notifyDataSetChanged();
	}

	/**
	 * Each element is cast to Map. A null or empty batch is skipped without a redraw.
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
		WalletRecodeViewHolder holder;
		if (convertView == null) {
			holder = new WalletRecodeViewHolder(owner);
			convertView = LayoutInflater.from(owner).inflate(
					R.layout.payrecode_item, null);
			// The row title goes into content_textview; the layout has no separate title view.
			holder.titleText = (TextView) convertView
					.findViewById(R.id.content_textview);
			holder.timeText = (TextView) convertView
					.findViewById(R.id.time_textview);
			holder.amountText = (TextView) convertView
					.findViewById(R.id.amount_textview);
			holder.container = (LinearLayout) convertView
					.findViewById(R.id.itemdate_linearlayout);
			convertView.setTag(holder);
		} else {
			holder = (WalletRecodeViewHolder) convertView.getTag();
		}
		// When opType is "0", the row shows 帐号充值, a purple background, a plus sign and 充值日期. Any
		// other value shows 帐号扣款, grey, a minus sign and 扣除日期. For example, rechargePrice "12.5"
		// with opType "1" shows -12.5元. A missing opType throws NullPointerException.
		if (((String) ((Map) items.get(position)).get("opType")).equals("0")) {
			holder.titleText.setText("帐号充值");
			holder.container.setBackgroundColor(Color.parseColor("#bf60f6"));
			holder.amountText.setText("+"
					+ (String) ((Map) items.get(position)).get("rechargePrice")
					+ "元");
			holder.timeText.setText("充值日期："
					+ (String) ((Map) items.get(position)).get("rechargeTime"));
		} else {
			holder.titleText.setText("帐号扣款");
			holder.container.setBackgroundColor(Color.parseColor("#CCCCCC"));
			holder.amountText.setText("-"
					+ (String) ((Map) items.get(position)).get("rechargePrice")
					+ "元");
			holder.timeText.setText("扣除日期："
					+ (String) ((Map) items.get(position)).get("rechargeTime"));
		}
		return convertView;
	}

}
