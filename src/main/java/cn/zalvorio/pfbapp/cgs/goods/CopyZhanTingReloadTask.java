/*
 * Runnable that calls b() on its CopyOfCgsGoodsZhanTingAcitivity whenever a handler or view runs
 * it.
 */
package cn.zalvorio.pfbapp.cgs.goods;

final class CopyZhanTingReloadTask implements Runnable {
	final CopyOfCgsGoodsZhanTingAcitivity acitivity;

	CopyZhanTingReloadTask(CopyOfCgsGoodsZhanTingAcitivity activity) {
		this.acitivity = activity;
	}

	@Override
	public final void run() {
		this.acitivity.b();
	}
}
