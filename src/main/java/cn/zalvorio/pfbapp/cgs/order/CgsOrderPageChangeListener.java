/*
 * Keeps CgsOrderActivity's tab highlight in step with its ViewPager. Each time a page is selected,
 * the tab for the pager's current item is highlighted; scroll events are ignored.
 */
package cn.zalvorio.pfbapp.cgs.order;

import android.support.v4.view.ViewPager;

final class CgsOrderPageChangeListener implements ViewPager.OnPageChangeListener {
    final CgsOrderActivity activity;

    CgsOrderPageChangeListener(CgsOrderActivity activity) {
        this.activity = activity;
    }

    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    public final void onPageSelected(int position) {
        this.activity.highlightTab(this.activity.pager.getCurrentItem());
    }

    public final void onPageScrollStateChanged(int state) {
    }
}
