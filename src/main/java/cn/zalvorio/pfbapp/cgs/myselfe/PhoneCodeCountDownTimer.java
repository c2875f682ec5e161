/*
 * Counts down 60 seconds in one-second ticks on the page's send-code button.
 */
package cn.zalvorio.pfbapp.cgs.myselfe;

import android.os.CountDownTimer;

public class PhoneCodeCountDownTimer extends CountDownTimer {

	final CGSMySettingPhoneNext page;

	public PhoneCodeCountDownTimer(CGSMySettingPhoneNext page) {
		// Each tick disables the button and shows the whole seconds left; for example, 42500 ms
		// shows 42秒. onFinish re-enables the button with a retry label.
		super(60000, 1000);
		this.page = page;
	}

	@Override
	public void onFinish() {

		page.sendCodeButton.setText("重新验证");
		page.sendCodeButton.setClickable(true);
	}

	@Override
	public void onTick(long millisUntilFinished) {
		page.sendCodeButton.setClickable(false);
		page.sendCodeButton.setText(millisUntilFinished / 1000 + "秒");
	}
}
