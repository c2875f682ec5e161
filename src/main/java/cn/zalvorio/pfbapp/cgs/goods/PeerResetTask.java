/*
 * Delayed step of the footer refresh: hides the footer and then loads the page in pageNum, which
 * onRefresh has set to 1.
 */
package cn.zalvorio.pfbapp.cgs.goods;

import android.view.View;

final class PeerResetTask implements Runnable {
	final PeerGoodsListFragment fragment;

	PeerResetTask(PeerGoodsListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		fragment.footerHelper.setVisibility(View.GONE);
		fragment.loadData();
	}
}
