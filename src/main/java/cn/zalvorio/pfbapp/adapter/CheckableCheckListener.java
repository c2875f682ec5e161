package cn.zalvorio.pfbapp.adapter;

import android.widget.CompoundButton;

import cn.zalvorio.pfbapp.model.OrderDetail;

final class CheckableCheckListener implements CompoundButton.OnCheckedChangeListener {
	final CheckableGoodsAdapter adapter;
	private final OrderDetail item;

	CheckableCheckListener(CheckableGoodsAdapter adapter, OrderDetail item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			item.setReady(true);
		} else {
			item.setReady(false);
		}
	}

}
