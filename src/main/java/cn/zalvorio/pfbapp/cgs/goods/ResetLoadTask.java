/*
 * Delayed reload step for CommodityListFragment: hides its load-more footer and then calls
 * showGoods.
 */
package cn.zalvorio.pfbapp.cgs.goods;

import android.view.View;

final class ResetLoadTask implements Runnable {
	final CommodityListFragment owner;

	ResetLoadTask(CommodityListFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		owner.loadMoreFooter.setVisibility(View.GONE);
		owner.showGoods();
	}
}
