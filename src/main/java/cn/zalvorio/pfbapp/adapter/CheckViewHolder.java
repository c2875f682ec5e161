package cn.zalvorio.pfbapp.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

final class CheckViewHolder {
	CheckBox checkBox;

	TextView titleView;

	final OrderSubmitAdapter adapter;

	CheckViewHolder(OrderSubmitAdapter adapter) {
		this.adapter = adapter;
	}

}
