/*
 * Opens JYHMyFinanceMoneyDetail for the clicked row, passing that row's investId string as the
 * "investId" extra. The position is fixed when the adapter binds the row, and the adapter's list
 * is read only at click time.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import android.content.Intent;
import android.view.View;

import java.util.Map;

// 列表項點擊監聽器
final class MoneyItemClickListener implements View.OnClickListener {
	final MoneyListAdapter adapter;
	private final int position;

	MoneyItemClickListener(MoneyListAdapter moneyListAdapter, int rowPosition) {
		this.adapter = moneyListAdapter;
		this.position = rowPosition;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(this.adapter.owner, JYHMyFinanceMoneyDetail.class);
		intent.putExtra("investId", (String) ((Map) this.adapter.dataList.get(this.position)).get("investId"));
		this.adapter.owner.startActivity(intent);
	}
}
