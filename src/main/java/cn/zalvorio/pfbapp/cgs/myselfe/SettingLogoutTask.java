/*
 * Runnable that calls logout on the activity's manager field.
 */
package cn.zalvorio.pfbapp.cgs.myselfe;

public class SettingLogoutTask implements Runnable {
	final CGSMySetingActivity activity;

	public SettingLogoutTask(CGSMySetingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.manager.logout();
	}

}
