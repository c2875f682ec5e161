package cn.zalvorio.pfbapp.jyh.buyers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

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
            view = LayoutInflater.from(fragment.getActivity()).inflate(0x7f0300b0, null);
            holder.amountView = (TextView)view.findViewById(0x7f060111);
            holder.nameView = (TextView)view.findViewById(0x7f06008b);
            holder.addressView = (TextView)view.findViewById(0x7f0600c8);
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
