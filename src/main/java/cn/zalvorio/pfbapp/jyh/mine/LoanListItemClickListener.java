/*
 * Opens JYHMyJiekuanJkDetail for the tapped loan row, passing one value from that row's map as a
 * String extra. The cast throws if the stored value is not a String.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import android.content.Intent;
import android.view.View;

import java.util.Map;

final class LoanListItemClickListener implements View.OnClickListener {
	private final int position;

	LoanListItemClickListener(LoanListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	final LoanListAdapter adapter;

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(this.adapter.activity,
				JYHMyJiekuanJkDetail.class);
		intent.putExtra("",
				(String) ((Map) this.adapter.items.get(position)).get(""));
		this.adapter.activity.startActivity(intent);
	}
}
