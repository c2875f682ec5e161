/*
 * Binds string-map rows from FinanceListFragment into list items that show amount, rate, term, id
 * and remark. The fragment calls clear before a fresh first page and addItems for each loaded
 * page. getView reuses row views through a FinanceViewHolder stored as the view tag, and it
 * attaches a click listener that opens the detail screen.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zalvorio.pfbapp.R;

import java.util.ArrayList;
import java.util.Map;

final class FinanceListAdapter extends BaseAdapter {
	
	final FinanceListFragment fragment;

	/**
	 * This is the list handed in by the fragment, and clear and addItems change it in place.
	 */
	ArrayList<Map<String, String>> items;

	public FinanceListAdapter(FinanceListFragment financeListFragment, ArrayList<Map<String, String>> itemList) {
		fragment = financeListFragment;
		items = itemList;
	}

	public void clear() {
		items.clear();
		notifyDataSetChanged();
	}

	/**
	 * A null or empty page leaves the list unchanged and skips the change notification.
	 */
	public void addItems(ArrayList<Map<String, String>> newItems) {
		if (newItems != null && newItems.size() > 0) {
			for (int i = 0; i < newItems.size(); i++) {
				items.add(newItems.get(i));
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

	public long getItemId(int position) {
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		FinanceViewHolder holder = null;
		// A row view is inflated only when none is recycled, and its text views are cached in the
		// tag so later calls skip the findViewById lookups.
		if (convertView == null) {
			holder = new FinanceViewHolder(fragment);
			convertView = fragment.inflater.inflate(R.layout.intent_list_item, null);
			holder.amountView = (TextView) convertView.findViewById(R.id.amount);
			holder.rateView = (TextView) convertView.findViewById(R.id.interestRate);
			holder.monthView = (TextView) convertView.findViewById(R.id.investmentTime);
			holder.remarkView = (TextView) convertView.findViewById(R.id.investmentRemark);
			holder.idView = (TextView) convertView.findViewById(R.id.display_id);
			convertView.setTag(holder);
		} else {
			holder = (FinanceViewHolder) convertView.getTag();
		}

		// Appending an empty string turns a missing amount into the text "null" instead of passing
		// null to setText.
		holder.amountView.setText(items.get(position).get("investMoney")+"");
		holder.rateView.setText(items.get(position).get("investRate"));
		holder.monthView.setText(items.get(position).get("investMonth"));
		holder.idView.setText(items.get(position).get("intentId"));
		holder.remarkView.setText(items.get(position).get("investRemark"));

		// A new listener is made on every bind so that a recycled view opens the row it now shows.
		convertView.setOnClickListener(new FinanceItemClickListener(this, position));
		return convertView;
	}

}
