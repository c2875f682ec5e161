/*
 * Runnable that calls the owner's onRefresh, so a refresh can be posted instead of run inline.
 */
package cn.zalvorio.pfbapp.jyh.mine;

// 刷新數據任務
final class JiekuanInitTask implements Runnable {
	final JYHMyFinanceJiekuan owner;

	JiekuanInitTask(JYHMyFinanceJiekuan jYHMyFinanceJiekuan) {
		this.owner = jYHMyFinanceJiekuan;
	}

	@Override
	public final void run() {
		this.owner.onRefresh();
	}
}
