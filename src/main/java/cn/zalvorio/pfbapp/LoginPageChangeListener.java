/*
 * Keeps LoginActivity's banner pager and dot indicators in step when a page is selected. When
 * there is more than one banner it remaps out-of-range positions, then stores the position as
 * currentPage and moves the selected dot background from the previous dot to the new one.
 */
package cn.zalvorio.pfbapp;

import android.support.v4.view.ViewPager;
import android.view.View;

final class LoginPageChangeListener implements ViewPager.OnPageChangeListener {
	final LoginActivity activity;
	private int lastPage;

	LoginPageChangeListener(LoginActivity activity) {
		this.activity = activity;
		this.lastPage = 0;
	}

	@Override
	public final void onPageScrollStateChanged(int state) {
	}

	@Override
	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public final void onPageSelected(int position) {
		if (this.activity.bannerViews.size() > 1) {
			// Position 0 jumps to 3 and anything past 3 jumps to 1, both without animation; e.g.
			// selecting 4 sets item 1 and lights dot 1.
			if (position <= 0) {
				this.activity.bannerPager.setCurrentItem(3, false);
				position = 3;
			} else if (position > 3) {
				this.activity.bannerPager.setCurrentItem(1, false);
				position = 1;
			}
		}

		// currentPage is shared with LoginCarouselTask, which advances from this value.
		this.activity.currentPage = position;

		((View) this.activity.dotViews.get(this.lastPage)).setBackgroundResource(R.drawable.home_banner_shape_right);
		((View) this.activity.dotViews.get(position)).setBackgroundResource(R.drawable.home_banner_shape_left);

		// Remembered so the next selection can reset this dot; it starts at 0.
		this.lastPage = position;
	}
}
