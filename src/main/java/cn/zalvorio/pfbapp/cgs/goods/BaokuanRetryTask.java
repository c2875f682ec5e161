package cn.zalvorio.pfbapp.cgs.goods;

final class BaokuanRetryTask implements Runnable {
	final CgsGoodsBaokuanGood goods;

	BaokuanRetryTask(CgsGoodsBaokuanGood goods) {
		this.goods = goods;
	}

	@Override
	public final void run() {
		this.goods.loadMoreFooter.setVisibility(8);
		this.goods.finishLoad();
	}
}
