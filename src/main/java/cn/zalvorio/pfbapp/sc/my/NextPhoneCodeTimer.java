/*
 * Drives the code button on the next phone-settings screen. While counting, the button is disabled
 * and shows the seconds left; when time runs out it is re-enabled with a retry label.
 */
package cn.zalvorio.pfbapp.sc.my;

import android.os.CountDownTimer;

/**
 * Countdown for the verification code button: 60 seconds, ticking every second.
 */
final class NextPhoneCodeTimer extends CountDownTimer {
    final SCMySettingPhoneNext nextPhone;

    public NextPhoneCodeTimer(SCMySettingPhoneNext nextPhone) {
        super(1000 * 60, 1000);
        this.nextPhone = nextPhone;
    }

    @Override
    public final void onFinish() {
        nextPhone.codeButton.setText("重新验证");
        nextPhone.codeButton.setClickable(true);
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        nextPhone.codeButton.setClickable(false);
        // Integer division floors the remaining time: with 59500 ms left the button shows 59.
        nextPhone.codeButton.setText(millisUntilFinished / 1000 + "秒");
    }

}
