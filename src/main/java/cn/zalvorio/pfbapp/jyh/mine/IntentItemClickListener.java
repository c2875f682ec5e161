/*
 * Opens the order detail screen with the row map captured when the row was bound. Unlike the
 * finance list, it sends no HIDE extra.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import android.content.Intent;
import android.view.View;

import java.io.Serializable;
import java.util.Map;

final class IntentItemClickListener implements View.OnClickListener {
	
	final IntentListAdapter adapter;
	
	private final Map item;

	IntentItemClickListener(IntentListAdapter intentListAdapter, Map map) {
		adapter = intentListAdapter;
		this.item = map;
	}

	/**
	 * Because the map is held from bind time, a later clear of the adapter's list does not change
	 * what this click opens.
	 */
	public void onClick(View v) {
		Intent intent = new Intent(adapter.fragment.getActivity(), JYHMyFinanceOrderDetail.class);
		intent.putExtra("Map", (Serializable) item);
		adapter.fragment.startActivity(intent);
	}
}
