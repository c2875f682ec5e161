/*
 * Adapter for a list of labor entries held as maps, one row per map, showing mobile, address and
 * tool texts. clear and addAll change the backing list in place and notify the view so it redraws.
 * Rows reuse a LaborViewHolder kept in the view tag.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

import cn.zalvorio.pfbapp.R;

final class LaborListAdapter extends BaseAdapter {
    @SuppressWarnings("rawtypes")
    private List items;
    final JYHMyBYG_ZYL_Activity activity;
    @SuppressWarnings("rawtypes")
    public LaborListAdapter(JYHMyBYG_ZYL_Activity activity, List items) {
        this.activity = activity;
        this.items = items;
    }
    
    @SuppressWarnings("unchecked")
	public final void clear(){
    	// Because items is not a copy, this also empties the list the caller passed in.
    	items.clear();
    	notifyDataSetChanged();
    }
    @SuppressWarnings({"rawtypes", "unchecked"})
	public final void addAll(List list){
    	// A null or empty list changes nothing and skips the notify. Otherwise each element is
    	// cast to Map, so an element that is not a map throws ClassCastException.
    	if(list != null && list.size() > 0){
    		for (int i = 0; i < list.size(); i++) {
				items.add((Map)list.get(i));
			}
    		notifyDataSetChanged();
    	}
    }
    @Override
    public final int getCount() {
        return items.size();
    }
    @Override
    public final Object getItem(int position) {
        return null;
    }
    @Override
    public final long getItemId(int position) {
        return 0;
    }
    @SuppressWarnings("unchecked")
	@Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        LaborViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new LaborViewHolder(activity);
            convertView = LayoutInflater.from(this.activity).inflate(
                    R.layout.jyh_labor_item_info, null);
            viewHolder.mobileText = (TextView) convertView
                    .findViewById(R.id.jyh_labor_item_mobile);
            viewHolder.addressText = (TextView) convertView
                    .findViewById(R.id.jyh_labor_item_address);
            viewHolder.toolText = (TextView) convertView
                    .findViewById(R.id.jyh_labor_item_tool);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (LaborViewHolder) convertView.getTag();
        }
        // Each map must hold laborMobile, laborAddress and laborTool with non-null values, because
        // toString is called on each of them.
        viewHolder.mobileText.setText(((Map<String, Object>)items.get(position)).get("laborMobile").toString());
        viewHolder.addressText.setText(((Map<String, Object>)items.get(position)).get("laborAddress").toString());
        viewHolder.toolText.setText(((Map<String, Object>)items.get(position)).get("laborTool").toString());
        return convertView;
    }
}
