/*
 * Handler that, on any message, moves LoginActivity's banner pager to currentPage;
 * LoginCarouselTask posts these messages after advancing the index.
 */
package cn.zalvorio.pfbapp;

import android.os.Handler;
import android.os.Message;

final class LoginHandler extends Handler {
	final LoginActivity activity;

	LoginHandler(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		this.activity.bannerPager.setCurrentItem(this.activity.currentPage);
	}
}
