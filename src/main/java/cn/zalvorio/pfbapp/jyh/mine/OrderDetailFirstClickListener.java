/*
 * Forwards a click on the first button to the static JYHMyFinanceOrderDetail.acceptIntent, passing
 * the owning screen as its only argument.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import android.view.View;

// 第一個按鈕點擊監聽器
final class OrderDetailFirstClickListener implements View.OnClickListener {
	final JYHMyFinanceOrderDetail owner;

	OrderDetailFirstClickListener(JYHMyFinanceOrderDetail jYHMyFinanceOrderDetail) {
		this.owner = jYHMyFinanceOrderDetail;
	}

	@Override
	public final void onClick(View view) {
		JYHMyFinanceOrderDetail.acceptIntent(this.owner);
	}
}
