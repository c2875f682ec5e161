/*
 * Click handler that passes its JYHMyJieKOrderDetail to the static rejectIntent; it is the
 * counterpart of the accept listener.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import android.view.View;

final class OrderDetailSecondClickListener2 implements View.OnClickListener {
	OrderDetailSecondClickListener2(JYHMyJieKOrderDetail activity) {
		this.activity = activity;
	}

	final JYHMyJieKOrderDetail activity;

	@Override
	public final void onClick(View view) {
		JYHMyJieKOrderDetail.rejectIntent(this.activity);

	}
}
