/*
 * Runnable that hides the loading view of CgsGoodsCuxiaoGoods and only then calls reloadPage.
 */
package cn.zalvorio.pfbapp.cgs.goods;

import android.view.View;

final class CuxiaoRetryTask implements Runnable {
	final CgsGoodsCuxiaoGoods goods;

	CuxiaoRetryTask(CgsGoodsCuxiaoGoods goods) {
		this.goods = goods;
	}

	@Override
	public final void run() {
		this.goods.loadingView.setVisibility(View.GONE);
		this.goods.reloadPage();
	}
}
