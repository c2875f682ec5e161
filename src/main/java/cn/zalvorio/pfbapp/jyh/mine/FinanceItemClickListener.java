/*
 * Opens the order detail screen for a clicked finance row, passing that row's map and a HIDE
 * extra.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import android.content.Intent;
import android.view.View;

import java.io.Serializable;

final class FinanceItemClickListener implements View.OnClickListener {
	
	final FinanceListAdapter adapter;
	
	private final int position;

	FinanceItemClickListener(FinanceListAdapter financeListAdapter, int rowPosition) {
		adapter = financeListAdapter;
		position = rowPosition;
	}

	public void onClick(View v) {
		Intent intent = new Intent(adapter.fragment.getActivity(), JYHMyFinanceOrderDetail.class);
		intent.putExtra("HIDE", "HIDE");
		// The row is looked up by position at click time, so it reads whatever the adapter holds
		// at that index then.
		intent.putExtra("Map", (Serializable) adapter.items.get(position));
		adapter.fragment.startActivity(intent);
	}

}
