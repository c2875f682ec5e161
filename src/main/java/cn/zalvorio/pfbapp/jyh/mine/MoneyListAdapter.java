/*
 * Feeds JYHMyFinanceMoney's investment rows into a list view. Each row is a Map whose investRate,
 * investRemark, investMonth and investMoney strings fill four text views. The backing list is the
 * one passed to the constructor. clearData and addData change it in place and then notify the
 * view. Each bound row gets a MoneyItemClickListener holding its position.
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
final class MoneyListAdapter extends BaseAdapter {
	final JYHMyFinanceMoney owner;
	ArrayList dataList;

	public MoneyListAdapter(JYHMyFinanceMoney jYHMyFinanceMoney, ArrayList arrayList) {
		this.owner = jYHMyFinanceMoney;
		this.dataList = arrayList;
	}

	// 清空列表
	public final void clearData() {
		this.dataList.clear();
		notifyDataSetChanged();
	}

	// 添加列表項
	public final void addData(ArrayList arrayList) {
		// Nothing is added or redrawn for a null or empty batch.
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
		MoneyViewHolder moneyViewHolder;
		View rowView;
		// Recycled rows reuse the holder tagged when they were inflated, so all four fields are
		// rewritten on each bind.
		if (convertView == null) {
			moneyViewHolder = new MoneyViewHolder(this.owner);
			rowView = LayoutInflater.from(this.owner).inflate(R.layout.jyh_finance_money_list_item, null);
			moneyViewHolder.remarkView = (TextView) rowView.findViewById(R.id.remark);
			moneyViewHolder.monthView = (TextView) rowView.findViewById(R.id.time);
			moneyViewHolder.rateView = (TextView) rowView.findViewById(R.id.investRate);
			moneyViewHolder.moneyView = (TextView) rowView.findViewById(R.id.money_jk);
			rowView.setTag(moneyViewHolder);
		} else {
			MoneyViewHolder taggedHolder = (MoneyViewHolder) convertView.getTag();
			rowView = convertView;
			moneyViewHolder = taggedHolder;
		}
		// Rate and money get fixed text around the raw string; for example, rate "8" shows "利率：8"
		// and money "5" shows "5万元".
		moneyViewHolder.rateView.setText("利率：" + ((String) ((Map) this.dataList.get(position)).get("investRate")));
		moneyViewHolder.remarkView.setText((CharSequence) ((Map) this.dataList.get(position)).get("investRemark"));
		moneyViewHolder.monthView.setText((CharSequence) ((Map) this.dataList.get(position)).get("investMonth"));
		moneyViewHolder.moneyView.setText(((String) ((Map) this.dataList.get(position)).get("investMoney")) + "万元");
		// A fresh listener on each bind ties the click to this position.
		rowView.setOnClickListener(new MoneyItemClickListener(this, position));
		return rowView;
	}
}
