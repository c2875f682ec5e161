/*
 * Forwards a click on the second button to the static JYHMyFinanceOrderDetail.rejectIntent,
 * passing the owning screen as its only argument.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import android.view.View;

// 第二個按鈕點擊監聽器
final class OrderDetailSecondClickListener implements View.OnClickListener {
	final JYHMyFinanceOrderDetail owner;

	OrderDetailSecondClickListener(JYHMyFinanceOrderDetail jYHMyFinanceOrderDetail) {
		this.owner = jYHMyFinanceOrderDetail;
	}

	@Override
	public final void onClick(View view) {
		JYHMyFinanceOrderDetail.rejectIntent(this.owner);
	}
}
