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
 * Shows ContactInfo rows; items is the list shared with MarketBuyerFragment.
 */
final class MarketBuyerAdapter extends BaseAdapter {

    public ArrayList items;
    final MarketBuyerFragment fragment;

    public MarketBuyerAdapter(MarketBuyerFragment marketbuyerfragment, ArrayList arraylist)
    {
        super();
        fragment = marketbuyerfragment;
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
        // The position is the id, so ids are not stable when rows change.
        return (long)i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        MarketBuyerViewHolder holder;
        // A new row is inflated only when there is no recycled view. Recycled views carry their
        // holder in the tag.
        if(view == null)
        {
            holder = new MarketBuyerViewHolder(fragment);
            view = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.notify_list_item, null);
            holder.amountView = (TextView)view.findViewById(R.id.time);
            holder.nameView = (TextView)view.findViewById(R.id.title);
            holder.addressView = (TextView)view.findViewById(R.id.content);
            view.setTag(holder);
        } else
        {
            holder = (MarketBuyerViewHolder)view.getTag();
        }
        // All three fields are rewritten on every bind, so a recycled row never keeps old text.
        holder.amountView.setText(((ContactInfo)items.get(i)).getAmount());
        holder.nameView.setText(((ContactInfo)items.get(i)).getName());
        holder.addressView.setText(((ContactInfo)items.get(i)).getAddress());
        return view;
    }
}
