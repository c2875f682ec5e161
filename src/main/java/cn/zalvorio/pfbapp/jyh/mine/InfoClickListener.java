/*
 * Opens JYHMyInfoDetailActivity, using the JYHMyActivity it was built with as the Intent's
 * context.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import android.content.Intent;
import android.view.View;

/**
 * 点击头部：打开店铺资料页
 */
final class InfoClickListener implements View.OnClickListener {

	final JYHMyActivity activity;

	InfoClickListener(JYHMyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, JYHMyInfoDetailActivity.class));
	}
}
