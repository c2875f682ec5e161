/*
 * Opens JYHMyJieKOrderDetail for the tapped row, passing that row's map from the adapter as the
 * "Map" extra. The map is cast to Serializable, which holds for the HashMap rows built by the
 * fragment.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import android.content.Intent;
import android.view.View;

import java.io.Serializable;

final class IntentListItemClickListener implements View.OnClickListener {
	private final int position;

	IntentListItemClickListener(IntentListAdapter2 adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	final IntentListAdapter2 adapter;

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(this.adapter.fragment.getActivity(),
				JYHMyJieKOrderDetail.class);
		intent.putExtra("Map",
				(Serializable) this.adapter.items.get(position));
		this.adapter.fragment.startActivity(intent);
	}
}
