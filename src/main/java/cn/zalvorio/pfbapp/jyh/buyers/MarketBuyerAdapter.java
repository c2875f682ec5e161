/*
 * Backs MarketBuyerFragment's message list, where each row shows the time, name and content of one
 * ContactInfo from the fragment's list. A row is inflated once and then reused, with its holder
 * stored in the view's tag.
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

final class MarketBuyerAdapter extends BaseAdapter {

    /**
     * This is the same list object the fragment owns, and MarketBuyerCallback appends to it
     * directly. Every element must be a ContactInfo, or the cast in getView fails.
     */
    public ArrayList items;
    final MarketBuyerFragment fragment;

    public MarketBuyerAdapter(MarketBuyerFragment marketBuyerFragment, ArrayList list)
    {
        super();
        fragment = marketBuyerFragment;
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
        // The row position doubles as the id, so an id names a position rather than a fixed
        // message.
        return (long)position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        MarketBuyerViewHolder holder;
        // A recycled row already carries its holder, so only a null convertView costs an inflation
        // and three view lookups.
        if(convertView == null)
        {
            holder = new MarketBuyerViewHolder(fragment);
            convertView = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.notify_list_item, null);
            holder.timeView = (TextView)convertView.findViewById(R.id.time);
            holder.titleView = (TextView)convertView.findViewById(R.id.title);
            holder.contentView = (TextView)convertView.findViewById(R.id.content);
            convertView.setTag(holder);
        } else
        {
            holder = (MarketBuyerViewHolder)convertView.getTag();
        }
        holder.timeView.setText(((ContactInfo)items.get(position)).getTime());
        holder.titleView.setText(((ContactInfo)items.get(position)).getName());
        holder.contentView.setText(((ContactInfo)items.get(position)).getContent());
        return convertView;
    }
}
