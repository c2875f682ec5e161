/*
 * Runnable that calls reloadPage on its CgsGoodsCuxiaoGoods each time it is run.
 */
package cn.zalvorio.pfbapp.cgs.goods;

final class CuxiaoReloadTask implements Runnable {
	final CgsGoodsCuxiaoGoods goods;

	CuxiaoReloadTask(final CgsGoodsCuxiaoGoods goods) {
		this.goods = goods;
	}

	@Override
	public final void run() {
		this.goods.reloadPage();
	}
}
