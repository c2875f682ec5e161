/*
 * Runnable that calls b() on its CgsGoodsZhanTingGoods whenever it is run.
 */
package cn.zalvorio.pfbapp.cgs.goods;

final class ZhanTingReloadTask implements Runnable {
	final CgsGoodsZhanTingGoods goods;

	ZhanTingReloadTask(CgsGoodsZhanTingGoods goodsZhanting) {
		this.goods = goodsZhanting;
	}

	@Override
	public final void run() {
		this.goods.b();
	}
}
