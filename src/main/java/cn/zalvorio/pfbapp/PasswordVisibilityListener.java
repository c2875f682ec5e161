/*
 * Toggles LoginActivity's autoLogin flag on each click and shows the checked or unchecked
 * rememberIcon image to match the new value.
 */
package cn.zalvorio.pfbapp;

import android.view.View;

final class PasswordVisibilityListener implements View.OnClickListener {
	final LoginActivity activity;

	PasswordVisibilityListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (this.activity.autoLogin) {
			this.activity.autoLogin = false;
			this.activity.rememberIcon
					.setImageResource(R.drawable.check_icon_uncheck);
		} else {
			this.activity.autoLogin = true;
			this.activity.rememberIcon
					.setImageResource(R.drawable.check_icon_check);
		}
	}
}
