/*
 * List adapter for goods whose prices the seller edits. Each row shows an item from the activity's
 * goodsItems, an editable price taken from the matching map in priceMaps, and a total. Rows are
 * recycled through a HandleGoodsViewHolder kept as the view tag. Each bind attaches a fresh
 * HandleGoodsPriceWatcher for that position, so typing writes back into priceMaps and the item.
 * Tapping the photo opens that item's detail screen.
 */
package cn.zalvorio.pfbapp.jyh.sell;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.model.ServerConfig;

final class HandleGoodsAdapter extends BaseAdapter {
    ArrayList<ServerConfig> goodsItems = new ArrayList();
    final JyhSellHandleGoods handleActivity;

    public HandleGoodsAdapter(JyhSellHandleGoods goods) {
        handleActivity=goods;
    }

    @Override
    public final int getCount() {
        // The row count comes from the activity's goodsItems, not from a list held here, so the
        // activity owns the data. Any change to it needs notifyDataSetChanged to show.
        return handleActivity.goodsItems.size();
    }

    @Override
    public final Object getItem(int position) {
        return handleActivity.goodsItems.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        HandleGoodsViewHolder holder;
        if (convertView == null) {
            holder = new HandleGoodsViewHolder(handleActivity);
            convertView = LayoutInflater.from(handleActivity).inflate(R.layout.jyh_seller_handle_good_item, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.name_view);
            holder.countView = (TextView) convertView.findViewById(R.id.count_view);
            holder.photoView = (ImageView) convertView.findViewById(R.id.photo_view);
            holder.priceEdit = (EditText) convertView.findViewById(R.id.price_view);
            holder.totalView = (TextView) convertView.findViewById(R.id.total_view);
            convertView.setTag(holder);
        } else {
            holder = (HandleGoodsViewHolder) convertView.getTag();
        }
        holder.nameView.setText(handleActivity.goodsItems.get(position).getChannel());
        holder.countView.setText("数量" + handleActivity.goodsItems.get(position).getSecret() + "件");
        handleActivity.imageLoader.displayImage("http://service.example/" + handleActivity.goodsItems.get(position).getHost(), holder.photoView);
        holder.photoView.setOnClickListener(new HandleGoodsImageClickListener(this, position));
        // Only the watcher for the current position stays attached to a recycled price field.
        holder.priceEdit.removeTextChangedListener(holder.priceWatcher);
        holder.priceWatcher = new HandleGoodsPriceWatcher(this, position, holder);
        holder.priceEdit.addTextChangedListener(holder.priceWatcher);
        // The total is the stored price times the item's count, so both strings must parse as
        // integers. For example, price "12" with count "3" shows "36".
        holder.totalView.setText(new StringBuilder(String.valueOf(Integer.parseInt(handleActivity.priceMaps.get(position).get("price")) * Integer.parseInt(handleActivity.goodsItems.get(position).getSecret()))).toString());
        // This runs after the new watcher is attached, so setting the text fires it. The watcher
        // writes the same price back into priceMaps, recomputes the total and copies a non-empty
        // price into the item's version.
        holder.priceEdit.setText("" + handleActivity.priceMaps.get(position).get("price"));
        return convertView;
    }
}
