/*
 * Click handler that calls the static JYHMyJieKOrderDetail.acceptIntent with its activity, so the
 * accept action itself stays in the activity.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import android.view.View;

final class OrderDetailFirstClickListener2 implements View.OnClickListener {
	OrderDetailFirstClickListener2(JYHMyJieKOrderDetail activity) {
		this.activity = activity;
	}

	final JYHMyJieKOrderDetail activity;

	@Override
	public final void onClick(View view) {
		JYHMyJieKOrderDetail.acceptIntent(this.activity);

	}
}
