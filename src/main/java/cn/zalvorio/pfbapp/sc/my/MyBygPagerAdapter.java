/*
 * Serves the fragments held in the activity's fragments list to its ViewPager, one page per entry
 * in list order. The page count follows the size of that list.
 */
package cn.zalvorio.pfbapp.sc.my;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

final class MyBygPagerAdapter extends FragmentPagerAdapter {

    final SCMyBYGActivity activity;

    MyBygPagerAdapter(SCMyBYGActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public final int getCount() {
        return this.activity.fragments.size();
    }

    @Override
    public final Fragment getItem(int position) {

        // The cast requires every entry in fragments to be a Fragment.
        return (Fragment) this.activity.fragments.get(position);
    }
}
