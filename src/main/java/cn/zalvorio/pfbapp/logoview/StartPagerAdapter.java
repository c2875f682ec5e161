/*
 * Supplies StartActivity's prebuilt guide views to the ViewPager, using each view itself as the
 * page key.
 */
package cn.zalvorio.pfbapp.logoview;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

// 定义引导界面视图容器的适配器
final class StartPagerAdapter extends PagerAdapter {
	final StartActivity activity;
	
	StartPagerAdapter(StartActivity activity){
		this.activity = activity;
	}

	@Override
	public final int getCount() {
		return activity.pageViews.size();
	}

	@Override
	public final Object instantiateItem(View container, final int position) {
		((ViewPager) container).addView((View) activity.pageViews.get(position));
		View v = (View) activity.pageViews.get(position);

		// Only the last page, index imageIds.length - 1 (3 for four images), gets a click listener
		// that leaves the guide for login.
		if (position == activity.imageIds.length - 1) {
			v.setOnClickListener(new PageLoginClickListener(this));
		}
		
		return v;
	}

	/**
	 * Removes the view from the pager but keeps it in pageViews, so instantiateItem can add the
	 * same view again later.
	 */
	@Override
	public final void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) object);	
	}

	@Override
	public final boolean isViewFromObject(View view, Object object) {
		// Identity comparison works because instantiateItem returns the very view it added.
		return view == object;
	}

	@Override
	public final Parcelable saveState() {
		// No pager state is saved or restored.
		return null;
	}

	@Override
	public final void restoreState(Parcelable state, ClassLoader loader) {
	}
	@Override
	public final void finishUpdate(View container) {
	}
	@Override
	public final void startUpdate(View container) {
	}
}
