/*
 * Delayed step of the GoodsListFragment footer refresh: hides the footer and then loads page 1,
 * which onRefresh has already set.
 */
package cn.zalvorio.pfbapp.cgs.goods;

import android.view.View;

final class ResetGoodsTask implements Runnable {
	final GoodsListFragment fragment;

	ResetGoodsTask(GoodsListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		fragment.footerHelper.setVisibility(View.GONE);
		fragment.loadData();
	}
}
