/*
 * Tells a merchant whose account is not yet active to contact their market, naming the userName
 * extra in the message. The button opens LoginActivity and finishes this screen, so back does not
 * return here.
 */
package cn.zalvorio.pfbapp.jyh;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.zalvorio.pfbapp.LoginActivity;
import cn.zalvorio.pfbapp.R;

/**
 * 商户账号尚未生效（isValid 不为 "1"）时的提示页，可返回登录
 */
public class JYHToActivity extends Activity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jyh_to_notice);
		((TextView) findViewById(R.id.notice_text)).setText("账号" + getIntent().getStringExtra("userName")
				+ "尚未激活，请联系所在市场激活后再登录");
		findViewById(R.id.notice_button).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		startActivity(new Intent(this, LoginActivity.class));
		finish();
	}
}
