/*
 * Opens CgsGoodsBaokuanActivity from the CgsGoodsAcitivity screen when the attached view is
 * clicked, putting an empty "key" extra on the intent.
 */
package cn.zalvorio.pfbapp.cgs.goods;

import android.content.Intent;
import android.view.View;

final class BaokuanClickListener implements View.OnClickListener {
	final CgsGoodsAcitivity activity;

	BaokuanClickListener(CgsGoodsAcitivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity, CgsGoodsBaokuanActivity.class);
		intent.putExtra("key", "");
		activity.startActivity(intent);
	}
}
