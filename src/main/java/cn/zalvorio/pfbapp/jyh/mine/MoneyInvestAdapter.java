/*
 * Binds investment maps for JYHMyJieKMoney to rows of the money_invest_item layout, caching five
 * text views per row in a JieKMoneyViewHolder stored on the row's tag. The list passed in is held
 * and changed in place by clearItems and addItems, each followed by notifyDataSetChanged. Each
 * bound row gets a MoneyInvestClickListener for its position, which opens the money detail screen
 * with that row's investId.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zalvorio.pfbapp.R;

import java.util.ArrayList;
import java.util.Map;

final class MoneyInvestAdapter extends BaseAdapter {
	public MoneyInvestAdapter(JYHMyJieKMoney money, ArrayList items) {
		this.money = money;
		this.items = items;
	}

	ArrayList items;

	public final void clearItems() {
		this.items.clear();
		notifyDataSetChanged();
	}

	public final void addItems(ArrayList list) {
		// A null or empty list is ignored, and no change notification is sent for it.
		if ((list != null) && (list.size() > 0)) {
			int i = 0;
			while (true) {
				if (i >= list.size())
					break;
				Map map = (Map) list.get(i);
				this.items.add(map);
				i++;
			}
			notifyDataSetChanged();
		}
	}

	final JYHMyJieKMoney money;

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int position) {
		return null;
	}

	@Override
	public final long getItemId(int position) {
		return 0;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		JieKMoneyViewHolder holder;
		// Only a new row is inflated and looked up; a recycled convertView reuses the holder saved
		// in its tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(this.money).inflate(
					R.layout.money_invest_item, null);
			holder = new JieKMoneyViewHolder(money);
			holder.orgView = ((TextView) convertView.findViewById(R.id.id));
			holder.moneyView = ((TextView) convertView.findViewById(R.id.money));
			holder.rateView = ((TextView) convertView.findViewById(R.id.rate));
			holder.monthView = ((TextView) convertView.findViewById(R.id.month));
			holder.statusView = ((TextView) convertView.findViewById(R.id.time));
			convertView.setTag(holder);
		} else {
			holder = (JieKMoneyViewHolder) convertView.getTag();
		}
		// Each view shows one map value: orgView shows investMoney, moneyView investRate, rateView
		// investMonth, statusView investId and monthView investRemark, so a column is changed by
		// editing the key read here.
		holder.orgView.setText(String.valueOf((String) ((Map) items.get(position)).get("investMoney")) + "");
		holder.moneyView.setText((CharSequence) ((Map) items.get(position)).get("investRate"));
		holder.rateView.setText((CharSequence) ((Map) items.get(position)).get("investMonth"));
		holder.statusView.setText((CharSequence) ((Map) items.get(position)).get("investId"));
		holder.monthView.setText((CharSequence) ((Map) items.get(position)).get("investRemark"));

		// A new listener is attached on every bind, so a recycled row opens the item now at this
		// position.
		convertView.setOnClickListener(new MoneyInvestClickListener(this, position));
		return convertView;
	}
}
