/*
 * Drives the code button on the phone-settings screen. While counting, the button is disabled and
 * shows the seconds left; when time runs out it is re-enabled with a retry label.
 */
package cn.zalvorio.pfbapp.sc.my;

import android.os.CountDownTimer;

/**
 * Countdown for the verification code button: 60 seconds, ticking every second.
 */
final class PhoneCodeTimer extends CountDownTimer {
    final SCMySettingPhone settingPhone;

    public PhoneCodeTimer(SCMySettingPhone settingPhone) {
        super(1000 * 60, 1000);
        this.settingPhone = settingPhone;
    }

    @Override
    public final void onFinish() {
        settingPhone.codeButton.setText("重新验证");
        settingPhone.codeButton.setClickable(true);
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        settingPhone.codeButton.setClickable(false);
        // Integer division floors the remaining time: with 59500 ms left the button shows 59.
        settingPhone.codeButton.setText(millisUntilFinished / 1000 + "秒");
    }

}
