package cn.zalvorio.pfbapp.adapter;

import android.widget.CompoundButton;

final class GroupCheckListener implements CompoundButton.OnCheckedChangeListener {
	final OrderSubmitAdapter adapter;
	private final int position;

	GroupCheckListener(OrderSubmitAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			adapter.groups.get(position).setEnabled(true);
			for (int i = 0; i < adapter.childrenMap.get(
					adapter.groups.get(position).getChannel().toString()).size(); i++) {
				adapter.childrenMap.get(adapter.groups.get(position).getChannel().toString())
						.get(i).setEnabled(true);
			}
			adapter.notifyDataSetChanged();
		} else {
			adapter.groups.get(position).setEnabled(false);
			for (int i = 0; i < adapter.childrenMap.get(
					adapter.groups.get(position).getChannel().toString()).size(); i++) {
				adapter.childrenMap.get(adapter.groups.get(position).getChannel().toString())
						.get(i).setEnabled(false);
			}
			adapter.notifyDataSetChanged();
		}

	}
}
