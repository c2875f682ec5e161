/*
 * Runnable that restarts the list of CgsGoodsZhanTingAcitivity. It clears adapter.sellers, sets
 * page to 1, calls loadData and finishLoading, re-enables pull-to-load on the list view and
 * notifies the adapter.
 */
package cn.zalvorio.pfbapp.cgs.goods;

final class ZhanTingResetTask implements Runnable {
	final CgsGoodsZhanTingAcitivity acitivity;

	ZhanTingResetTask(final CgsGoodsZhanTingAcitivity activity) {
		this.acitivity = activity;
	}

	@Override
	public final void run() {
		this.acitivity.adapter.sellers.clear();
		this.acitivity.page = 1;
		String.valueOf(this.acitivity.page);
		this.acitivity.loadData();
		this.acitivity.finishLoading();
		this.acitivity.listView.setPullLoadEnable(true);
		this.acitivity.adapter.notifyDataSetChanged();
	}
}
