/*
 * Opens CgsGoodsCuxiaoGoods from the CgsGoodsAcitivity screen when the attached view is clicked,
 * putting an empty "key" extra on the intent.
 */
package cn.zalvorio.pfbapp.cgs.goods;

import android.content.Intent;
import android.view.View;

final class CuxiaoClickListener2 implements View.OnClickListener {
	final CgsGoodsAcitivity activity;

	CuxiaoClickListener2(CgsGoodsAcitivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity, CgsGoodsCuxiaoGoods.class);
		intent.putExtra("key", "");
		activity.startActivity(intent);
	}
}
