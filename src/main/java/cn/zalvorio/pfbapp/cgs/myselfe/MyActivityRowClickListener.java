/*
 * Starts CGSMyInfoDetailActivity from the held CGSMyActivity with "name" set to "0000".
 * CGSMyActivity stays beneath it on the back stack.
 */
package cn.zalvorio.pfbapp.cgs.myselfe;

import android.content.Intent;
import android.view.View;

/**
 * 点击头部：打开个人资料页，与 MyInfoClickListener 相同。
 */
final class MyActivityRowClickListener implements View.OnClickListener {

	final CGSMyActivity activity;

	MyActivityRowClickListener(CGSMyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, CGSMyInfoDetailActivity.class);
		intent.putExtra("name", "0000");
		activity.startActivity(intent);
	}
}
