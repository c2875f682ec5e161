/*
 * Binds the fragment's intent maps to rows of a ListView, inflating each row through the
 * fragment's inflater and caching its text views in an IntentListViewHolder stored on the row's
 * tag. The items list starts as the ArrayList the fragment passed in. clearItems and addItems
 * change that list in place, and each then calls notifyDataSetChanged so the list redraws. Each
 * bound row gets its own IntentListItemClickListener holding its position, which opens the detail
 * screen for that row's map.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zalvorio.pfbapp.R;

import java.util.ArrayList;
import java.util.Map;

final class IntentListAdapter2 extends BaseAdapter {
	public IntentListAdapter2(IntentListFragment2 fragment,
			ArrayList items) {
		this.fragment = fragment;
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

	final IntentListFragment2 fragment;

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
		IntentListViewHolder holder;
		// Only a new row is inflated and looked up; a recycled convertView reuses the holder saved
		// in its tag.
		if (convertView == null) {
			convertView = fragment.inflater.inflate(R.layout.jyh_neworderitem, null);
			holder = new IntentListViewHolder(this.fragment);
			holder.moneyText = ((TextView) convertView.findViewById(R.id.money));
			holder.rateText = ((TextView) convertView.findViewById(R.id.rate));
			holder.monthText = ((TextView) convertView.findViewById(R.id.month));
			holder.remarkText = ((TextView) convertView.findViewById(R.id.time));
			holder.idText = ((TextView) convertView.findViewById(R.id.id));
			convertView.setTag(holder);
		} else {
			holder = (IntentListViewHolder) convertView.getTag();
		}
		// Each value is read by key from the map at this position; a missing investMoney becomes
		// the text "null" through String.valueOf.
		holder.moneyText.setText(String.valueOf((String) ((Map) items.get(position)).get("investMoney")) + "");
		holder.rateText.setText((CharSequence) ((Map) items.get(position)).get("investRate"));
		holder.monthText.setText((CharSequence) ((Map) items.get(position)).get("investMonth"));
		holder.idText.setText((CharSequence) ((Map) items.get(position)).get("investId"));
		holder.remarkText.setText((CharSequence) ((Map) items.get(position)).get("investRemark"));

		// A fresh listener is attached on every bind, so a recycled row opens the item now at this
		// position rather than its old one.
		convertView.setOnClickListener(new IntentListItemClickListener(
				this, position));
		return convertView;
	}

}
