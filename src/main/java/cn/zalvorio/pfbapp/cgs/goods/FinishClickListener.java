package cn.zalvorio.pfbapp.cgs.goods;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {
	final PicturePagerAdapter pagerAdapter;

	FinishClickListener(PicturePagerAdapter outer) {
		this.pagerAdapter = outer;
	}

	@Override
	public final void onClick(View v) {
		pagerAdapter.detail.finish();
	}
}
