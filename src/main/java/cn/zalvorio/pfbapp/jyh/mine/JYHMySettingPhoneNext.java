/*
 * Uses the inherited purchaser new-number step, supplying a PhoneNextCodeCountDownTimer as its
 * countdown.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import android.os.CountDownTimer;
import android.widget.Button;

import cn.zalvorio.pfbapp.cgs.myselfe.CGSMySettingPhoneNext;

/**
 * 修改手机绑定第二步：输入新手机号并验证，保存到个人资料（流程同采购商的页面）。
 */
public class JYHMySettingPhoneNext extends CGSMySettingPhoneNext {
	// PhoneNextCodeCountDownTimer 在这个按钮上倒计时
	Button codeButton;

	@Override
	protected CountDownTimer newTimer() {
		// The inherited button is copied into codeButton before the timer is built, so the timer
		// finds it set.
		codeButton = sendCodeButton;
		return new PhoneNextCodeCountDownTimer(this);
	}
}
