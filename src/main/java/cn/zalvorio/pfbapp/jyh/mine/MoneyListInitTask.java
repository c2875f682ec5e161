/*
 * Runnable that calls the owner's onRefresh, so a refresh can be posted to run later.
 */
package cn.zalvorio.pfbapp.jyh.mine;

// 刷新數據任務
final class MoneyListInitTask implements Runnable {
	final JYHMyFinanceMoney owner;

	MoneyListInitTask(JYHMyFinanceMoney jYHMyFinanceMoney) {
		this.owner = jYHMyFinanceMoney;
	}

	@Override
	public final void run() {
		this.owner.onRefresh();
	}
}
