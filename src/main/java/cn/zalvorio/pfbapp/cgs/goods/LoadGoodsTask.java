/*
 * Posted by scheduleLoad; running it performs the delayed GoodsListFragment.loadData call.
 */
package cn.zalvorio.pfbapp.cgs.goods;

final class LoadGoodsTask implements Runnable {
	final GoodsListFragment fragment;

	LoadGoodsTask(GoodsListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		fragment.loadData();
	}
}
