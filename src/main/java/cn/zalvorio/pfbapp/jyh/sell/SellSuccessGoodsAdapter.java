/*
 * Read-only list adapter for the goods of a completed sale, reading the success activity's
 * goodsItems. Each row shows labelled strings for name, count, unit price and total, and loads the
 * item's image into the photo view. Rows are recycled through a SellSuccessGoodsViewHolder stored
 * as the view tag.
 */
package cn.zalvorio.pfbapp.jyh.sell;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zalvorio.pfbapp.R;

final class SellSuccessGoodsAdapter extends BaseAdapter {
    final JyhSellSuccessGoods successActivity;

    private SellSuccessGoodsAdapter(JyhSellSuccessGoods goods) {
        successActivity = goods;
    }

    /**
     * The byte argument only selects this package-visible constructor; its value is ignored.
     */
    SellSuccessGoodsAdapter(JyhSellSuccessGoods goods, byte b) {
        this(goods);
    }

    @Override
    public final int getCount() {
        return successActivity.goodsItems.size();
    }

    @Override
    public final Object getItem(int position) {
        return successActivity.goodsItems.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        SellSuccessGoodsViewHolder holder;
        if (convertView == null) {
            holder = new SellSuccessGoodsViewHolder(successActivity, (byte) 0);
            // Uses the same row layout as the deal goods list, so both screens expect the same
            // view ids.
            convertView = LayoutInflater.from(successActivity).inflate(R.layout.jyh_seller_deal_goods_item, null);
            holder.photoView = (ImageView) convertView.findViewById(R.id.photo_view);
            holder.totalView = (TextView) convertView.findViewById(R.id.total_view);
            holder.nameView = (TextView) convertView.findViewById(R.id.name_view);
            holder.countView = (TextView) convertView.findViewById(R.id.count_view);
            holder.priceView = (TextView) convertView.findViewById(R.id.price_view);
            convertView.setTag(holder);
        } else {
            holder = (SellSuccessGoodsViewHolder) convertView.getTag();
        }
        holder.nameView.setText("商品名称:" + successActivity.goodsItems.get(position).getChannel());
        holder.countView.setText("数量:" + successActivity.goodsItems.get(position).getSecret() + "件");
        holder.priceView.setText("单价:" + successActivity.goodsItems.get(position).getVersion() + "元");
        // The unit price comes from version and the total from timeout, shown as stored with
        // nothing computed.
        holder.totalView.setText("总计:" + successActivity.goodsItems.get(position).getTimeout() + "元");
        successActivity.imageLoader.displayImage("http://service.example/" + successActivity.goodsItems.get(position).getHost(), holder.photoView);
        return convertView;
    }
}
