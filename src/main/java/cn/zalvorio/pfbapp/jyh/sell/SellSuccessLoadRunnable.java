/*
 * Runnable that calls loadData on the given JYHSellSuccessActivity when it runs.
 */
package cn.zalvorio.pfbapp.jyh.sell;

final class SellSuccessLoadRunnable implements Runnable {

	final JYHSellSuccessActivity activity;

	SellSuccessLoadRunnable(JYHSellSuccessActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.loadData();
	}
}
