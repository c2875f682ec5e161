/*
 * Supplies LoginActivity's prebuilt banner views to a ViewPager. The count comes from
 * bannerImageIds, items are added from bannerViews by position and removed on destroy, and each
 * page object is its own view. The state-saving and update hooks do nothing.
 */
package cn.zalvorio.pfbapp;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

final class LoginPagerAdapter extends PagerAdapter {

	final LoginActivity activity;

	LoginPagerAdapter(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
	}

	@Override
	public final void finishUpdate(View container) {
	}

	@Override
	public final int getCount() {
		// instantiateItem indexes bannerViews with positions up to this count minus one, so
		// bannerViews must hold at least that many views.
		return this.activity.bannerImageIds.length;
	}

	@Override
	public final Object instantiateItem(View container, int position) {
		((ViewPager) container).addView((View) this.activity.bannerViews.get(position));
		return this.activity.bannerViews.get(position);
	}

	@Override
	public final boolean isViewFromObject(View view, Object object) {
		// Holds because instantiateItem returns the view itself as the page key.
		return view == object;
	}

	@Override
	public final void restoreState(Parcelable state, ClassLoader loader) {
	}

	@Override
	public final Parcelable saveState() {
		return null;
	}

	@Override
	public final void startUpdate(View container) {
	}
}
