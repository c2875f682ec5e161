/*
 * A Runnable that shows the update dialog of JYHMySetingActivity's updateChecker when it runs.
 */
package cn.zalvorio.pfbapp.jyh.mine;

final class SettingCacheRunnable implements Runnable {
	
	final JYHMySetingActivity activity;
	
	SettingCacheRunnable(JYHMySetingActivity activity) {
		this.activity = activity;
	}
	public final void run() {
		this.activity.updateChecker.showUpdateDialog();
	}
}
