/*
 * Runnable that advances the activity's page by one, calls loadData and then finishLoading, and
 * finally notifies the adapter that its data changed.
 */
package cn.zalvorio.pfbapp.cgs.goods;

final class ZhanTingNextPageTask implements Runnable {
	final CgsGoodsZhanTingAcitivity acitivity;

	ZhanTingNextPageTask(final CgsGoodsZhanTingAcitivity acitivity) {
		this.acitivity = acitivity;
	}

	@Override
	public final void run() {
		this.acitivity.page = (1 + this.acitivity.page);
		String.valueOf(this.acitivity.page);
		this.acitivity.loadData();
		this.acitivity.finishLoading();
		this.acitivity.adapter.notifyDataSetChanged();
	}
}
