/*
 * Runs a 60-second countdown that ticks once a second. While it runs, the settings screen's code
 * button is locked and shows the seconds left; when it finishes, the button becomes clickable
 * again.
 */
package cn.zalvorio.pfbapp.cgs.myselfe;

import android.os.CountDownTimer;

final class PhoneCountDownTimer  extends CountDownTimer{
	
	final CgsMySettingPhone phone;
	public PhoneCountDownTimer(CgsMySettingPhone phone) {
		super(60000, 1000);
		this.phone = phone;
	}

	@Override
	public void onFinish() {
		phone.codeButton.setText("重新验证");
		phone.codeButton.setClickable(true);
	}

	@Override
	public void onTick(long millisUntilFinished) {
		phone.codeButton.setClickable(false);
		phone.codeButton.setText(millisUntilFinished /1000 + "秒");
	}

}
