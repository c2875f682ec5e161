/*
 * Runs the same 60-second, one-second-tick countdown on the JYHMySettingPhoneNext code button,
 * then re-enables the button with a retry label.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import android.os.CountDownTimer;

final class PhoneNextCodeCountDownTimer extends CountDownTimer {

	final JYHMySettingPhoneNext next;

	public PhoneNextCodeCountDownTimer(JYHMySettingPhoneNext next) {
		super(60 * 1000, 1000);
		this.next = next;
	}

	@Override
	public final void onFinish() {
		next.codeButton.setText("重新验证");
		next.codeButton.setClickable(true);
	}

	@Override
	public final void onTick(long millisUntilFinished) {
		// Clickability is turned off on every tick, so the button stays disabled until onFinish.
		next.codeButton.setClickable(false);
		next.codeButton.setText(millisUntilFinished / 1000 + "秒");
	}
}
