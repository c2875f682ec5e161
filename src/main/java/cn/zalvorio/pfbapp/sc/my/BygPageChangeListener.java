/*
 * Keeps the activity's tabs in step with its ViewPager. When a page becomes selected, the pager's
 * current index is passed to selectTab. Scroll state and scroll offset events are ignored.
 */
package cn.zalvorio.pfbapp.sc.my;

import android.support.v4.view.ViewPager;

final class BygPageChangeListener implements ViewPager.OnPageChangeListener {
    final SCMyBYGActivity activity;

    BygPageChangeListener(SCMyBYGActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {

    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public final void onPageSelected(int position) {
        int page = this.activity.pager.getCurrentItem();
        this.activity.selectTab(page);
    }
}
