/*
 * Calls showUpdateDialog on the updateChecker of the given SCMessageActivity, so that call can be
 * scheduled as a Runnable.
 */
package cn.zalvorio.pfbapp.sc.msg;

final class SCMessageActivityRunnable implements Runnable {
	
	final SCMessageActivity activity;
	SCMessageActivityRunnable(SCMessageActivity scMessageActivity)
	{
	    activity = scMessageActivity;
	}

	@Override
	public final void run() {

		activity.updateChecker.showUpdateDialog();
	}
}
