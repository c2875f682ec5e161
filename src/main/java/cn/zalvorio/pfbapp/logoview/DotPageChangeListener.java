/*
 * Keeps StartActivity's row of dots in step with the guide ViewPager by blurring the previously
 * selected dot and focusing the new one. It also copies the selected index into
 * StartActivity.currentPage.
 */
package cn.zalvorio.pfbapp.logoview;

import android.support.v4.view.ViewPager;
import android.view.View;

import cn.zalvorio.pfbapp.R;

// 指引页面更改事件监听器
final class DotPageChangeListener implements ViewPager.OnPageChangeListener {
	final StartActivity activity;
	
	
	DotPageChangeListener(StartActivity activity){
		this.activity = activity;
		// Starts at 0 to match StartActivity, which gives the first dot the focused background.
		lastPage = 0;
	}
	private int lastPage;

	@Override
	public final void onPageScrollStateChanged(int state) {
	}

	@Override
	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public final void onPageSelected(int position) {
		// Blurring before focusing matters when position equals lastPage, because the dot then
		// ends focused. Swiping from page 0 to 1 blurs dot 0, focuses dot 1 and sets lastPage to
		// 1.
		activity.currentPage = position;
		((View) activity.dotViews.get(lastPage)).setBackgroundResource(R.drawable.banner_dian_blur);
		((View) activity.dotViews.get(position)).setBackgroundResource(R.drawable.banner_dian_focus);
		lastPage = position;
	}
}
