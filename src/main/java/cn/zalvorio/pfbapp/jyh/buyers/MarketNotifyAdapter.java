package cn.zalvorio.pfbapp.jyh.buyers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.model.ContactInfo;

/**
 * Same layout and field mapping as MarketBuyerAdapter, over the notification list.
 */
final class MarketNotifyAdapter extends BaseAdapter {
	
	public ArrayList items;
	final MarketNotifyFragment fragment;
	
	public MarketNotifyAdapter(MarketNotifyFragment marketnotifyfragment, ArrayList arraylist)
	{
		super();
		fragment = marketnotifyfragment;
		items = arraylist;
	}
	
	@Override
	public final int getCount() 
	{
   		return items.size();
   	}

	@Override
	public final Object getItem(int i)
   	{
   		return items.get(i);
   	}

	@Override
	public final long getItemId(int i) 
	{
   		return (long)i;
   	}

	@Override
	public final View getView(int i, View view, ViewGroup viewgroup)
   	{
   		MarketNotifyViewHolder holder;
   		// Recycled views carry their holder in the tag; only new rows are inflated.
   		if(view == null)
   		{
   			holder = new MarketNotifyViewHolder(fragment);
   			view = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.notify_list_item, null);
   			holder.amountView = (TextView)view.findViewById(R.id.time);
   			holder.nameView = (TextView)view.findViewById(R.id.title);
   			holder.addressView = (TextView)view.findViewById(R.id.content);
   			view.setTag(holder);
   		} else
   		{
   			holder = (MarketNotifyViewHolder)view.getTag();
   		}
   		holder.amountView.setText(((ContactInfo)items.get(i)).getAmount());
   		holder.nameView.setText(((ContactInfo)items.get(i)).getName());
   		holder.addressView.setText(((ContactInfo)items.get(i)).getAddress());
   		return view;
   	}
}
