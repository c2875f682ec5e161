/*
 * Keeps the tab widget's selected tab in step with paging. When a page is selected, it reads the
 * pager's current item and passes it to selectTab. Scroll callbacks are ignored.
 */
package cn.zalvorio.pfbapp.jyh.sell;

import android.support.v4.view.ViewPager.OnPageChangeListener;

final class SellTabPageChangeListener implements OnPageChangeListener {
    final JYHSellTabWidget tabWidget;

    SellTabPageChangeListener(JYHSellTabWidget widget) {
        tabWidget = widget;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        int page = tabWidget.pager.getCurrentItem();
        tabWidget.selectTab(page);
    }
}
