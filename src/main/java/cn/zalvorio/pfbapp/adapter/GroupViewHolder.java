package cn.zalvorio.pfbapp.adapter;

import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

final class GroupViewHolder {
	TextView titleView;

	TextView priceView;

	TextView stockView;

	TextView saleView;

	LinearLayout container;

	CheckBox checkBox;

	final OrderSubmitAdapter adapter;

	GroupViewHolder(OrderSubmitAdapter adapter) {
		this.adapter = adapter;
	}

}
