/*
 * Fills the fragment's list with seven rows of the order item layout, none bound to data: every
 * item is null and every id is 0.
 */
package cn.zalvorio.pfbapp.sc.my;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.zalvorio.pfbapp.R;

final class MyListFragmentAdapter extends BaseAdapter {
    final MyListFragment fragment;

    MyListFragmentAdapter(MyListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final int getCount() {

        return 7;
    }

    @Override
    public final Object getItem(int position) {
        return null;
    }

    @Override
    public final long getItemId(int position) {
        return 0;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is not reused; this relies on the
        // fragment's inflater having been set in onCreateView.
        convertView = this.fragment.inflater.inflate(R.layout.scr_order_list_item, null);

        return convertView;
    }

}
