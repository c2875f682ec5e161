package cn.zalvorio.pfbapp.sc.my;

import android.os.CountDownTimer;

import cn.zalvorio.pfbapp.cgs.myselfe.CgsMySettingPhone;

/**
 * 修改手机绑定第一步：向当前手机发送验证码，验证通过后进入 SCMySettingPhoneNext（流程同采购商的页面）。
 */
public class SCMySettingPhone extends CgsMySettingPhone {

	@Override
	protected CountDownTimer newTimer() {
		return new PhoneCodeTimer(this);
	}

	@Override
	protected Class<?> nextScreen() {
		return SCMySettingPhoneNext.class;
	}
}
