/*
 * Records the page a ViewPager settles on in the photo activity's currentPosition field. The
 * scroll and scroll-state callbacks do nothing.
 */
package cn.zalvorio.pfbapp.view.selectPic;

import android.support.v4.view.ViewPager;

final class PagePositionListener implements ViewPager.OnPageChangeListener {
    final PhotoActivity activity;

    PagePositionListener(PhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        activity.currentPosition = position;
    }
}
