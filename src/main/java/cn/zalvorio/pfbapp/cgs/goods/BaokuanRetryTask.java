/*
 * Runnable that hides the load-more footer of its CgsGoodsBaokuanGood and then calls finishLoad on
 * it.
 */
package cn.zalvorio.pfbapp.cgs.goods;

import android.view.View;

final class BaokuanRetryTask implements Runnable {
	final CgsGoodsBaokuanGood goods;

	BaokuanRetryTask(CgsGoodsBaokuanGood goods) {
		this.goods = goods;
	}

	@Override
	public final void run() {
		this.goods.loadMoreFooter.setVisibility(View.GONE);
		this.goods.finishLoad();
	}
}
