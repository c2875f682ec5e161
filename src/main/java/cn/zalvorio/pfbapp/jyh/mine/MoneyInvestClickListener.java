/*
 * Opens JYHMyJieKMoneyDetail for the tapped investment row, passing the row's investId as a String
 * extra under the same key. If the map has no investId, the extra is null.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import android.content.Intent;
import android.view.View;

import java.util.Map;

final class MoneyInvestClickListener implements View.OnClickListener {
	private final int position;

	MoneyInvestClickListener(MoneyInvestAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	final MoneyInvestAdapter adapter;

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(this.adapter.money,
				JYHMyJieKMoneyDetail.class);
		intent.putExtra("investId",
				(String) ((Map) this.adapter.items.get(position)).get("investId"));
		this.adapter.money.startActivity(intent);
	}
}
