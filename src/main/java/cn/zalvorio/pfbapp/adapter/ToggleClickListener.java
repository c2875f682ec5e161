package cn.zalvorio.pfbapp.adapter;

import android.view.View;

final class ToggleClickListener implements View.OnClickListener {
	final OrderSubmitAdapter adapter;
	private final GroupViewHolder holder;

	ToggleClickListener(OrderSubmitAdapter adapter, GroupViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		if (holder.checkBox.isChecked()) {
			holder.checkBox.setChecked(false);
		} else {
			holder.checkBox.setChecked(true);
		}
	}
}
