/*
 * Runnable that calls showGoods on its CommodityListFragment owner when it runs.
 */
package cn.zalvorio.pfbapp.cgs.goods;

final class LoadDataTask implements Runnable {
	final CommodityListFragment owner;

	LoadDataTask(CommodityListFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		owner.showGoods();
	}
}
