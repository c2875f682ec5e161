/*
 * Answers a pull-to-refresh on CgsGoodsBaokuanGood by posting a BaokuanRefreshTask to the owner's
 * refresh view, which defers the reload to that view's queue.
 */
package cn.zalvorio.pfbapp.cgs.goods;

import cn.zalvorio.pfbapp.view.listViewFrash.OnRefreshListener2;

final class BaokuanRefreshListener implements OnRefreshListener2 {
	final CgsGoodsBaokuanGood owner;

	BaokuanRefreshListener(CgsGoodsBaokuanGood owner) {
		this.owner = owner;
	}

	@Override
	public final void onRefresh() {
		owner.refreshView.post(new BaokuanRefreshTask(this));
	}
}
