/*
 * Shows a list page in the pager. It inflates the list layout, keeps the inflater for its adapter
 * and attaches a MyListFragmentAdapter to the list view.
 */
package cn.zalvorio.pfbapp.sc.my;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.zalvorio.pfbapp.R;

public final class MyListFragment extends Fragment {

    LayoutInflater inflater;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stored because MyListFragmentAdapter inflates its rows with this inflater; it is set
        // only once onCreateView has run.
        this.inflater = inflater;
        View rootView = inflater.inflate(R.layout.scr_mybyg_list, null);
        ListView tListView = (ListView) rootView.findViewById(R.id.listView);

        tListView.setAdapter(new MyListFragmentAdapter(this));

        return rootView;
    }
}
