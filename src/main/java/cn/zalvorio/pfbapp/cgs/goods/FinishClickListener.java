/*
 * Closes the CGSGoodsPictureDetail screen behind a PicturePagerAdapter when a picture is clicked,
 * by calling finish on the adapter's detail activity.
 */
package cn.zalvorio.pfbapp.cgs.goods;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {
	final PicturePagerAdapter pagerAdapter;

	FinishClickListener(PicturePagerAdapter pagerAdapter) {
		this.pagerAdapter = pagerAdapter;
	}

	@Override
	public final void onClick(View v) {
		pagerAdapter.detail.finish();
	}
}
