/*
 * Runs a 60-second countdown on the JYHMySettingPhone code button, ticking once per second. It
 * disables the button and shows the seconds left, then re-enables it with a retry label when time
 * runs out.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import android.os.CountDownTimer;

final class PhoneCodeCountDownTimer extends CountDownTimer {
	
	final JYHMySettingPhone phone;

	public PhoneCodeCountDownTimer(JYHMySettingPhone phone) {
		super(60 * 1000, 1000);
		this.phone = phone;
	}

	@Override
	public final void onFinish() {
		this.phone.codeButton.setText("重新验证");
		this.phone.codeButton.setClickable(true);
	}

	@Override
	public final void onTick(long millisUntilFinished) {
		this.phone.codeButton.setClickable(false);
		// Integer division truncates the count. For example, 59800 ms left shows as 59.
		this.phone.codeButton.setText(millisUntilFinished / 1000 + "秒");
	}
}
