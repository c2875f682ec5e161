/*
 * Backs the invest list of InvestListFragment with an ArrayList of maps, one map per row. The
 * fragment fills the list page by page through clearItems and addItems, and both call
 * notifyDataSetChanged so the list redraws. getView inflates rows with the owner's inflater,
 * caches their text views in an InvestViewHolder, and fills them from the map keys the fragment
 * sets. It also attaches an InvestItemClickListener bound to the row's position.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zalvorio.pfbapp.R;

import java.util.ArrayList;
import java.util.Map;

/**
 * @Description:出借列表的适配器
 */
final class InvestAdapter extends BaseAdapter {

	final InvestListFragment owner;  
    
    /**
     * Holds the row maps. addItems appends to this list, so pages pile up until clearItems empties
     * it.
     */
    ArrayList items;
    
    public InvestAdapter(InvestListFragment fragment,ArrayList arrayList){
    	owner = fragment;
        items = arrayList;
    }
    
    public final void clearItems() {
        items.clear();
        super.notifyDataSetChanged();
    }
    
    public final void addItems(ArrayList list) {
    	// A null or empty page returns without notifying, so the rows already shown stay as they
    	// are.
    	if(list == null || list.size() <= 0) {
    		return;
        }
        int i = 0;
        for(i = 0; i < list.size(); i++) {
            items.add(list.get(i));
        }
        super.notifyDataSetChanged();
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

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		InvestViewHolder viewHolder;  
        if (convertView == null) {  
            viewHolder = new InvestViewHolder(owner);  
            convertView = owner.mInflater.inflate(
					R.layout.jyh_my_jiekuan_detail_item, null);
            viewHolder.moneyText = (TextView)convertView.findViewById(R.id.jyh_my_jiekuan_money);
            viewHolder.rateText = (TextView)convertView.findViewById(R.id.jyh_my_jiekuan_rate);
            viewHolder.monthText = (TextView)convertView.findViewById(R.id.jyh_my_jiekuan_month);
            viewHolder.remarkText = (TextView)convertView.findViewById(R.id.jyh_my_jiekuan_remark);
            viewHolder.idText = (TextView)convertView.findViewById(R.id.jyh_my_jiekuan_id);
            
            // The holder is stored as the view's tag so that recycled rows skip the findViewById
            // lookups.
            convertView.setTag(viewHolder);  
        } else {  
            viewHolder = (InvestViewHolder) convertView.getTag();  
        }  
        // Only investMoney gets the 万元 suffix. For example, a value of "5" shows as "5万元".
        viewHolder.moneyText.setText(((String)((Map)items.get(position)).get("investMoney"))+"万元");
        viewHolder.rateText.setText((CharSequence) ((Map)items.get(position)).get("investRate"));
        viewHolder.monthText.setText((CharSequence)((Map)items.get(position)).get("investMonth"));  
        viewHolder.idText.setText((CharSequence) ((Map) items.get(position)).get("investId"));
        viewHolder.remarkText.setText((CharSequence) ((Map) items.get(position)).get("investRemark"));
        // A new listener is set on every bind, so a recycled view always opens the map at its
        // current position.
        convertView.setOnClickListener(new InvestItemClickListener(this, position));

        return convertView;
	}
	

}
