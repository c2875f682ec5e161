/*
 * Counts down 60 seconds in one-second ticks for SCMarketActivate's send-code button, keeping it
 * unclickable and showing the seconds left, then makes it clickable again when it finishes.
 */
package cn.zalvorio.pfbapp.sc;

import android.os.CountDownTimer;

/**
 * 验证码发送按钮的倒计时
 */
final class SmsCodeTimer extends CountDownTimer
{

    final SCMarketActivate activity;

    public SmsCodeTimer(SCMarketActivate activity)
    {
        // 60,000 ms in total with a tick every 1,000 ms.
        super(1 * 60 * 1000, 1000);
        this.activity = activity;
    }

    @Override
    public final void onFinish()
    {
        activity.sendCodeButton.setText("");
        activity.sendCodeButton.setClickable(true);
    }

    @Override
    public final void onTick(long millisUntilFinished)
    {
        activity.sendCodeButton.setClickable(false);
        // Whole seconds, e.g. 59,400 ms left shows "59".
        activity.sendCodeButton.setText((millisUntilFinished / 1000) + "");
    }
}
