/*
 * List adapter that shows two text values per row, read by position from the idNumList and
 * nameList held by the JYHMyBYGQueryWuliu activity. It keeps no data of its own, so the activity
 * owns both lists and must keep them in step.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zalvorio.pfbapp.R;

final class WuliuListAdapter extends BaseAdapter {
	final JYHMyBYGQueryWuliu wuliuActivity;

	WuliuListAdapter(JYHMyBYGQueryWuliu wuliuActivity) {
		this.wuliuActivity = wuliuActivity;
	}

	@Override
	public final int getCount() {
		// The row count follows idNumList only, so nameList needs at least as many entries for
		// getView to find a name at every position.
		return wuliuActivity.idNumList.size();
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

		WuliuViewHolder holder;

		// A row is inflated only when no recycled view is passed in. Its holder is stored as the
		// view tag, so reused rows skip the findViewById lookups.
		if (convertView == null) {
			holder = new WuliuViewHolder(wuliuActivity);
			convertView = LayoutInflater.from(wuliuActivity).inflate(
					R.layout.jyh_mine_workflow_item, null);
			holder.firstText = (TextView) convertView
					.findViewById(R.id.id_num_textview);
			holder.secondText = (TextView) convertView
					.findViewById(R.id.name_textview);
			convertView.setTag(holder);
		} else {
			holder = (WuliuViewHolder) convertView.getTag();
		}
		// Both values are cast to CharSequence, so the lists must hold text objects.
		holder.firstText.setText((CharSequence) wuliuActivity.idNumList.get(position));
		holder.secondText.setText((CharSequence) wuliuActivity.nameList.get(position));
		return convertView;
	}
}
