/*
 * Waits about two seconds off the UI thread, then posts message 1 to LogoActivity's handler.
 */
package cn.zalvorio.pfbapp.logoview;

/**
 * 启动页停留片刻后通知 LogoActivity 进入自动登录判断
 */
final class StartupThread extends Thread {
	final LogoActivity logoActivity;

	StartupThread(LogoActivity logoActivity) {
		this.logoActivity = logoActivity;
	}

	@Override
	public final void run() {
		try {
			Thread.sleep(2000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		// Sent even when the sleep is interrupted, so startup always moves on.
		logoActivity.handler.sendEmptyMessage(1);
	}
}
