package cn.zalvorio.pfbapp.sc.msg;

final class SCMessageActivityRunnable implements Runnable {
	
	final SCMessageActivity activity;
	SCMessageActivityRunnable(SCMessageActivity scmessageactivity)
	{
	    activity = scmessageactivity;
	}

	@Override
	public final void run() {

		activity.pageHelper.showUpdateDialog();
	}
}
