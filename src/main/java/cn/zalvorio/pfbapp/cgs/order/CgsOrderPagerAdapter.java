/*
 * Serves the pages of CgsOrderActivity's ViewPager from the activity's fragments list. The count
 * is that list's size, and each position returns the fragment stored there. destroyItem only
 * defers to FragmentStatePagerAdapter, which saves the fragment's state and removes it.
 */
package cn.zalvorio.pfbapp.cgs.order;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

final class CgsOrderPagerAdapter extends FragmentStatePagerAdapter {
    final CgsOrderActivity activity;

    CgsOrderPagerAdapter(CgsOrderActivity activity, FragmentManager manager) {
        super(manager);
        this.activity = activity;
    }

    public final int getCount() {
        return this.activity.fragments.size();
    }

    public final Fragment getItem(int position) {
        // The list must not shrink while the pager shows it, or position can run past its end.
        return (Fragment) this.activity.fragments.get(position);
    }

    public final void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }
}
