/*
 * Feeds JYHMyFinanceJiekuan's rows into a list view. Each row is a Map whose finRate, finMoney,
 * finMonth and orgName strings fill four text views. The backing list is the one passed to the
 * constructor, not a copy. clearData and addData change it in place and then notify the view. Each
 * bound row gets a JiekuanItemClickListener that holds its position, so a click reads the same
 * Map.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Map;

import cn.zalvorio.pfbapp.R;

// 列表適配器
final class JiekuanListAdapter extends BaseAdapter {
	final JYHMyFinanceJiekuan owner;
	ArrayList dataList;

	public JiekuanListAdapter(JYHMyFinanceJiekuan jYHMyFinanceJiekuan, ArrayList arrayList) {
		this.owner = jYHMyFinanceJiekuan;
		this.dataList = arrayList;
	}

	// 清空列表
	public final void clearData() {
		this.dataList.clear();
		notifyDataSetChanged();
	}

	// 添加列表項
	public final void addData(ArrayList arrayList) {
		// A null or empty batch is ignored and triggers no redraw.
		if (arrayList != null && arrayList.size() > 0) {
			for (int i = 0; i < arrayList.size(); i++) {
				this.dataList.add((Map) arrayList.get(i));
			}
			notifyDataSetChanged();
		}
	}

	@Override
	public final int getCount() {
		return this.dataList.size();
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
		JiekuanViewHolder jiekuanViewHolder;
		View rowView;
		// A fresh row is inflated and its views are cached in a tagged holder. A recycled
		// convertView reuses its holder, so every field must be set again below.
		if (convertView == null) {
			jiekuanViewHolder = new JiekuanViewHolder(this.owner);
			rowView = LayoutInflater.from(this.owner).inflate(R.layout.jyh_finance_jiekuan_list_item, null);
			jiekuanViewHolder.rateView = (TextView) rowView.findViewById(R.id.financ_rate);
			jiekuanViewHolder.monthView = (TextView) rowView.findViewById(R.id.end_time);
			jiekuanViewHolder.orgView = (TextView) rowView.findViewById(R.id.jk_org);
			jiekuanViewHolder.moneyView = (TextView) rowView.findViewById(R.id.jk_money);
			rowView.setTag(jiekuanViewHolder);
		} else {
			JiekuanViewHolder taggedHolder = (JiekuanViewHolder) convertView.getTag();
			rowView = convertView;
			jiekuanViewHolder = taggedHolder;
		}
		jiekuanViewHolder.rateView.setText((CharSequence) ((Map) this.dataList.get(position)).get("finRate"));
		// finMoney gets a prefix and a unit; for example, "12" is shown as "借款：12万元".
		jiekuanViewHolder.moneyView.setText("借款：" + ((String) ((Map) this.dataList.get(position)).get("finMoney")) + "万元");
		System.out.println("======list.get(position)=======" + ((String) ((Map) this.dataList.get(position)).get("finMoney")));
		jiekuanViewHolder.monthView.setText((CharSequence) ((Map) this.dataList.get(position)).get("finMonth"));
		jiekuanViewHolder.orgView.setText((CharSequence) ((Map) this.dataList.get(position)).get("orgName"));
		// A new listener on each bind ties the click to this position, even on recycled rows.
		rowView.setOnClickListener(new JiekuanItemClickListener(this, position));
		return rowView;
	}
}
