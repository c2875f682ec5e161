/*
 * Shows a fixed activation-success message in the shared notice layout; the button only finishes
 * this screen, returning to the activity below it.
 */
package cn.zalvorio.pfbapp.jyh;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.zalvorio.pfbapp.R;

/**
 * 市场账号激活成功后的提示页，关闭后回到登录页重新登录
 */
public class JYHToPSW extends Activity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jyh_to_notice);
		((TextView) findViewById(R.id.notice_text)).setText("激活成功，请使用手机号和密码重新登录");
		findViewById(R.id.notice_button).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		finish();
	}
}
