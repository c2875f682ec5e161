package cn.zalvorio.pfbapp.cgs.goods;

final class CopyZhanTingReloadTask implements Runnable {
	final CopyOfCgsGoodsZhanTingAcitivity acitivity;

	CopyZhanTingReloadTask(CopyOfCgsGoodsZhanTingAcitivity paramCopyOfCgsGoodsZhanTingAcitivity) {
		this.acitivity = paramCopyOfCgsGoodsZhanTingAcitivity;
	}

	@Override
	public final void run() {
		this.acitivity.b();
	}
}
