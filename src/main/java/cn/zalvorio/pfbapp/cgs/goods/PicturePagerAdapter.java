/*
 * Pages through the ImageViews prepared in CGSGoodsPictureDetail.imageViews, one prebuilt view per
 * page, and a tap on any picture closes that screen. instantiateItem adds the view for the
 * position and returns that same view as the page key. That is why isViewFromObject is an identity
 * comparison and destroyItem removes the object as a view.
 */
package cn.zalvorio.pfbapp.cgs.goods;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

final class PicturePagerAdapter extends PagerAdapter {
	final CGSGoodsPictureDetail detail;

	PicturePagerAdapter(CGSGoodsPictureDetail detail) {
		this.detail = detail;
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
		return detail.imageViews.size();
	}

	@Override
	public final Object instantiateItem(View container, int position) {
		((ViewPager) container)
				.addView((View) detail.imageViews.get(position));
		ImageView imgView = (ImageView) detail.imageViews.get(position);
		// Each time a page is created it gets a new FinishClickListener.
		imgView.setOnClickListener(new FinishClickListener(this));
		return imgView;
	}

	@Override
	public final boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public final void restoreState(Parcelable state, ClassLoader loader) {
	}

	@Override
	public final Parcelable saveState() {
		// Returning null means the pager keeps no adapter state across recreation.
		return null;
	}

	@Override
	public final void startUpdate(View container) {
	}
}
