/*
 * Read-only list adapter for the goods of a deal. Each row shows labelled strings taken straight
 * from one ServerConfig in the given list: name, count, unit price and total. It also loads the
 * item's image into the photo view. Rows are recycled through a SellDealGoodsViewHolder stored as
 * the view tag.
 */
package cn.zalvorio.pfbapp.jyh.sell;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.model.ServerConfig;

final class SellDealGoodsAdapter extends BaseAdapter {
    /**
     * The list passed to the constructor is read by reference. Changes made to it by its owner
     * show after notifyDataSetChanged.
     */
    ArrayList<ServerConfig> goodsItems;
    final JyhSellDealGoods dealActivity;

    public SellDealGoodsAdapter(JyhSellDealGoods goods, ArrayList<ServerConfig> items) {
        dealActivity = goods;
        goodsItems = items;
    }

    @Override
    public final int getCount() {
        return goodsItems.size();
    }

    @Override
    public final Object getItem(int position) {
        return goodsItems.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        SellDealGoodsViewHolder holder;
        if (convertView == null) {
            // The byte argument only selects the package-visible constructor; its value is
            // ignored.
            holder = new SellDealGoodsViewHolder(dealActivity, (byte) 0);
            convertView = LayoutInflater.from(dealActivity).inflate(R.layout.jyh_seller_deal_goods_item, null);
            holder.photoView = (ImageView) convertView.findViewById(R.id.photo_view);
            holder.totalView = (TextView) convertView.findViewById(R.id.total_view);
            holder.nameView = (TextView) convertView.findViewById(R.id.name_view);
            holder.countView = (TextView) convertView.findViewById(R.id.count_view);
            holder.priceView = (TextView) convertView.findViewById(R.id.price_view);
            convertView.setTag(holder);
        } else {
            holder = (SellDealGoodsViewHolder) convertView.getTag();
        }
        // The values are shown as stored, with nothing computed: the name comes from channel, the
        // unit price from version and the total from timeout.
        holder.nameView.setText("商品名称:" + goodsItems.get(position).getChannel());
        holder.countView.setText("数量:" + goodsItems.get(position).getSecret() + "件");
        holder.priceView.setText("单价:" + goodsItems.get(position).getVersion() + "元");
        holder.totalView.setText("总计:" + goodsItems.get(position).getTimeout() + "元");
        dealActivity.imageLoader.displayImage("http://service.example/" + goodsItems.get(position).getHost(), holder.photoView);
        return convertView;
    }
}
