/*
 * Backs MarketNotifyFragment's notice list, where each row shows the time, name and content of one
 * ContactInfo from the list the fragment owns. A row is inflated once and then reused, with its
 * holder kept in the view's tag.
 */
package cn.zalvorio.pfbapp.jyh.buyers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.model.ContactInfo;

final class MarketNotifyAdapter extends BaseAdapter {
	
	/**
	 * This list is shared with the fragment and filled by MarketNotifyCallback. Each element must
	 * be a ContactInfo for the cast in getView to work.
	 */
	public ArrayList items;
	final MarketNotifyFragment fragment;
	
	public MarketNotifyAdapter(MarketNotifyFragment marketNotifyFragment, ArrayList list)
	{
		super();
		fragment = marketNotifyFragment;
		items = list;
	}
	
	@Override
	public final int getCount() 
	{
   		return items.size();
   	}

	@Override
	public final Object getItem(int position)
   	{
   		return items.get(position);
   	}

	@Override
	public final long getItemId(int position) 
	{
   		return (long)position;
   	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
   	{
   		MarketNotifyViewHolder holder;
   		// Only a null convertView inflates a new row and looks up its three views; a recycled row
   		// brings its holder with it.
   		if(convertView == null)
   		{
   			holder = new MarketNotifyViewHolder(fragment);
   			convertView = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.notify_list_item, null);
   			holder.timeView = (TextView)convertView.findViewById(R.id.time);
   			holder.titleView = (TextView)convertView.findViewById(R.id.title);
   			holder.contentView = (TextView)convertView.findViewById(R.id.content);
   			convertView.setTag(holder);
   		} else
   		{
   			holder = (MarketNotifyViewHolder)convertView.getTag();
   		}
   		holder.timeView.setText(((ContactInfo)items.get(position)).getTime());
   		holder.titleView.setText(((ContactInfo)items.get(position)).getName());
   		holder.contentView.setText(((ContactInfo)items.get(position)).getContent());
   		return convertView;
   	}
}
