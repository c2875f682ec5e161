package cn.zalvorio.pfbapp.cgs.goods;

import android.content.Intent;
import android.view.View;

final class BaokuanClickListener implements View.OnClickListener {
	final CgsGoodsAcitivity activity;

	BaokuanClickListener(CgsGoodsAcitivity outer) {
		this.activity = outer;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity, CgsGoodsBaokuanActivity.class);
		intent.putExtra("key", "");
		activity.startActivity(intent);
	}
}
