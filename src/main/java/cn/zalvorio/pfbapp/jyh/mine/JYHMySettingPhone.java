/*
 * Uses the inherited purchaser phone-change step, supplying its own countdown timer and
 * JYHMySettingPhoneNext as the next screen.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import android.os.CountDownTimer;

import cn.zalvorio.pfbapp.cgs.myselfe.CgsMySettingPhone;

/**
 * 修改手机绑定第一步：向当前手机发送验证码，验证通过后进入 JYHMySettingPhoneNext（流程同采购商的页面）。
 */
public class JYHMySettingPhone extends CgsMySettingPhone {

	@Override
	protected CountDownTimer newTimer() {
		return new PhoneCodeCountDownTimer(this);
	}

	@Override
	protected Class<?> nextScreen() {
		return JYHMySettingPhoneNext.class;
	}
}
