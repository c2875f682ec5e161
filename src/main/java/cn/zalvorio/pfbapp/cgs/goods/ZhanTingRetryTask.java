/*
 * Runnable that hides loadingHelper on CgsGoodsZhanTingGoods and then calls b(), in that order on
 * each run.
 */
package cn.zalvorio.pfbapp.cgs.goods;

import android.view.View;

final class ZhanTingRetryTask implements Runnable {
	final CgsGoodsZhanTingGoods goods;

	ZhanTingRetryTask(CgsGoodsZhanTingGoods goodsZhanting) {
		this.goods = goodsZhanting;
	}

	@Override
	public final void run() {
		this.goods.loadingHelper.setVisibility(View.GONE);
		this.goods.b();
	}
}
