/*
 * Runnable that calls finishLoad on its CgsGoodsBaokuanGood whenever a handler or view runs it.
 */
package cn.zalvorio.pfbapp.cgs.goods;

final class BaokuanReloadTask implements Runnable {
	final CgsGoodsBaokuanGood goods;

	BaokuanReloadTask(CgsGoodsBaokuanGood goods) {
		this.goods = goods;
	}

	@Override
	public final void run() {
		this.goods.finishLoad();
	}
}
