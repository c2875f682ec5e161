/*
 * Runnable that advances LoginActivity's banner page index by one, wrapping at the number of
 * banner views, then posts an empty message to uiHandler.
 */
package cn.zalvorio.pfbapp;

final class LoginCarouselTask implements Runnable {
	final LoginActivity activity;

	LoginCarouselTask(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		synchronized (this.activity.bannerPager) {
			this.activity.currentPage = (this.activity.currentPage + 1)%this.activity.bannerViews.size();
			this.activity.uiHandler.obtainMessage().sendToTarget();
		}
	}
}
