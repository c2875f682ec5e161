/*
 * Supplies the tab widget's pager with fragments straight from the widget's fragments list. The
 * page count is the list size, and page i is the element at index i cast to Fragment.
 */
package cn.zalvorio.pfbapp.jyh.sell;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

final class SellTabPagerAdapter extends FragmentPagerAdapter {
    final JYHSellTabWidget tabWidget;

    SellTabPagerAdapter(JYHSellTabWidget widget, FragmentManager fm) {
        super(fm);
        tabWidget = widget;
    }

    @Override
    public final int getCount() {
        return tabWidget.fragments.size();
    }

    @Override
    public final Fragment getItem(int position) {
        return (Fragment) tabWidget.fragments.get(position);
    }
}
