package cn.zalvorio.pfbapp.sc.my;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.zalvorio.pfbapp.cgs.myselfe.CGSMyWangCaiSignInActivity;

/**
 * 每日签到（祈福）：显示已签到天数，输入内容后签到（流程同采购商的页面）。
 */
public class SCMyWangCaiSignInActivity extends CGSMyWangCaiSignInActivity {
	// SignInClickListener 在这里显示签到后的天数
	TextView tipText;

	final String doSignIn() {
		return signIn();
	}

	@Override
	protected View.OnClickListener signInListener() {
		return new SignInClickListener(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		tipText = continuousDaysText;
	}
}
