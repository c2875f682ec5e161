package cn.zalvorio.pfbapp.adapter;

import android.widget.CompoundButton;

import cn.zalvorio.pfbapp.model.ServerConfig;

final class ItemCheckListener implements CompoundButton.OnCheckedChangeListener {
	final OrderSubmitAdapter adapter;
	private final ServerConfig item;

	ItemCheckListener(OrderSubmitAdapter adapter, ServerConfig item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			item.setEnabled(true);
		} else {
			item.setEnabled(false);
		}
	}

}
