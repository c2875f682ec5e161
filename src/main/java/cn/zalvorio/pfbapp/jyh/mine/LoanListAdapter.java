/*
 * Binds loan maps from JYHMyJieKuanJk to rows of the jyh_loanitem layout, caching four text views
 * per row in a LoanListViewHolder stored on the row's tag. The activity's list is held and changed
 * in place: clearItems empties it and addItems appends to it, each followed by
 * notifyDataSetChanged. Each bound row gets a LoanListItemClickListener for its position, which
 * opens the loan detail screen.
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

final class LoanListAdapter extends BaseAdapter {
	public LoanListAdapter(JYHMyJieKuanJk activity, ArrayList items) {
		this.activity = activity;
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

	final JYHMyJieKuanJk activity;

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
		LoanListViewHolder holder;
		// Only a new row is inflated and looked up; a recycled convertView reuses the holder saved
		// in its tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(this.activity).inflate(
					R.layout.jyh_loanitem, null);
			holder = new LoanListViewHolder(this.activity);
			holder.amountText = ((TextView) convertView.findViewById(R.id.money));
			holder.nameText = ((TextView) convertView.findViewById(R.id.rate));
			holder.monthText = ((TextView) convertView.findViewById(R.id.time));
			holder.remarkText = ((TextView) convertView.findViewById(R.id.remark));
			convertView.setTag(holder);
		} else {
			holder = (LoanListViewHolder) convertView.getTag();
		}
		holder.nameText.setText((CharSequence) ((Map) items.get(position)).get(""));
		// String concatenation turns a missing finMoney into the text "null" rather than an empty
		// field.
		holder.amountText.setText("" + (String) ((Map) items.get(position)).get("finMoney") + "");
		holder.monthText.setText((CharSequence) ((Map) items.get(position)).get("finMonth"));
		holder.remarkText.setText((CharSequence) ((Map) items.get(position)).get("finRemark"));

		// A new listener is attached on every bind, so a recycled row opens the loan now at this
		// position.
		convertView.setOnClickListener(new LoanListItemClickListener(
				this, position));
		return convertView;
	}

}
