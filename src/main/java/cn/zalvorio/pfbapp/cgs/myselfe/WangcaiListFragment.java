/*
 * Shows a list whose row count is the size of the items list. BygTabWangcaiListener hands that
 * list in; the no-argument constructor starts with an empty one.
 */
package cn.zalvorio.pfbapp.cgs.myselfe;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.zalvorio.pfbapp.R;

import java.util.ArrayList;
import java.util.List;

public final class WangcaiListFragment extends Fragment {
		
		LayoutInflater inflater;
		List items;
		public WangcaiListFragment() {
			this.items = new ArrayList();
		}
		
		public WangcaiListFragment(List items) {
			this.items = items;
		}
		
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
	    	// Stored for WangcaiListAdapter.getView, which inflates rows with it; it must be set
	    	// before the adapter is attached below.
	    	this.inflater = inflater;
			View rootView = inflater.inflate(R.layout.wangcai_listfragment, null);
			
			ListView listView = (ListView) rootView.findViewById(R.id.listView1);
			
			WangcaiListAdapter adapter = new WangcaiListAdapter(this);
			listView.setAdapter(adapter);
			
			return rootView;
		}

	}
