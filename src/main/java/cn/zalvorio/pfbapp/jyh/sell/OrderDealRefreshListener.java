/*
 * Pull-to-refresh hook for JYHOrderDealActivity. It queues a SellPullRefreshTask on the activity's
 * refreshView, so the task runs later on the UI thread.
 */
package cn.zalvorio.pfbapp.jyh.sell;

import cn.zalvorio.pfbapp.view.listViewFrash.OnRefreshListener2;

final class OrderDealRefreshListener implements OnRefreshListener2 {

	final JYHOrderDealActivity activity;

	OrderDealRefreshListener(JYHOrderDealActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onRefresh() {
		activity.refreshView.post(new SellPullRefreshTask(this));
	}
}
