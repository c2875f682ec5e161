/*
 * Pull-to-refresh handler that posts a LoanListRefreshTask to the activity's refresh view, so the
 * page reset runs later on the UI thread.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import cn.zalvorio.pfbapp.view.listViewFrash.OnRefreshListener2;

final class LoanListRefreshListener implements OnRefreshListener2 {
	LoanListRefreshListener(JYHMyJieKuanJk activity) {
		this.activity = activity;
	}

	final JYHMyJieKuanJk activity;

	@Override
	public final void onRefresh() {
		this.activity.refreshView.post(new LoanListRefreshTask(this));
	}
}
