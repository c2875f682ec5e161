/*
 * Runs a 60-second countdown in 1-second ticks for ForgetActivity's sendCodeButton, keeping it
 * unclickable and showing the seconds left, then re-enables it with blank text.
 */
package cn.zalvorio.pfbapp;

import android.os.CountDownTimer;

final class ForgetCountdownTimer extends CountDownTimer {
	final ForgetActivity activity;

	public ForgetCountdownTimer(ForgetActivity activity) {
		super(60000L, 1000L);
		this.activity = activity;
	}

	@Override
	public final void onFinish() {
		this.activity.sendCodeButton.setText("");
		this.activity.sendCodeButton.setClickable(true);
	}

	@Override
	public final void onTick(long millisUntilFinished) {
		this.activity.sendCodeButton.setClickable(false);
		// Integer division truncates, so 59999 ms left shows 59.
		this.activity.sendCodeButton.setText((millisUntilFinished/1000)+"");
	}
}
