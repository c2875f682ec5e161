/*
 * Runnable wrapper so JYHMyJieKMoney.refreshData can be posted or scheduled to run later.
 */
package cn.zalvorio.pfbapp.jyh.mine;

// 刷新數據任務
final class JieKMoneyInitTask implements Runnable {
	final JYHMyJieKMoney owner;

	JieKMoneyInitTask(JYHMyJieKMoney jYHMyJieKMoney) {
		this.owner = jYHMyJieKMoney;
	}

	@Override
	public final void run() {
		this.owner.refreshData();
	}
}
