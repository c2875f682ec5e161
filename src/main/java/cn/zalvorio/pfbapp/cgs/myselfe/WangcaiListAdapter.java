/*
 * Backs the list in WangcaiListFragment with one row per entry in its items. Each row is a freshly
 * inflated wangcai_list_item with no data bound.
 */
package cn.zalvorio.pfbapp.cgs.myselfe;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.zalvorio.pfbapp.R;

final class WangcaiListAdapter extends BaseAdapter{
		
		final WangcaiListFragment fragment;
		WangcaiListAdapter(WangcaiListFragment fragment){
			this.fragment = fragment;
		}

		@Override
		public int getCount() {
			
			return fragment.items.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			
			// Uses the inflater saved in onCreateView, so rows can only be built once the
			// fragment's view exists. convertView is never reused.
			return fragment.inflater.inflate(R.layout.wangcai_list_item, null);
		}
		
	}
