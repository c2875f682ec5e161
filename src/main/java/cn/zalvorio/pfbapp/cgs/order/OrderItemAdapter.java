/*
 * List adapter that shows an order's goods on the detail screen. It reads rows straight from the
 * fragment's goods list, so that list's size and order decide what the list shows. Each row is
 * inflated once, its child views are cached in a holder kept as the row's tag, and the holder is
 * reused when the list recycles that row for another position.
 */
package cn.zalvorio.pfbapp.cgs.order;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import cn.zalvorio.pfbapp.R;

/**
 * 订单列表适配器
 */
final class OrderItemAdapter extends BaseAdapter {
    final CGSOrderHandleFragmentDetail fragment;

    OrderItemAdapter(CGSOrderHandleFragmentDetail fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        // Count and items come live from fragment.goods, so changes appear only after the list is
        // told its data changed.
        return fragment.goods.size();
    }

    @Override
    public Object getItem(int position) {
        return fragment.goods.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id shifts when rows before it are added or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OrderItemViewHolder2 itemViewHolder = null;
        // A null convertView means no row is free to recycle, so a new row is inflated and its
        // views are looked up once.
        if (convertView == null) {
            itemViewHolder = new OrderItemViewHolder2(fragment);
            // With a null parent the layout's root layout params are not applied.
            convertView = fragment.inflater.inflate(R.layout.cgs_ordersubmit_list_item, null);

            itemViewHolder.imageView = (ImageView) convertView
                    .findViewById(R.id.cgsordersubmit_image);

            itemViewHolder.priceText = (TextView) convertView
                    .findViewById(R.id.cgsordersubmit_price);

            itemViewHolder.nameText = (TextView) convertView
                    .findViewById(R.id.cgsordersubmit_name);
            itemViewHolder.countText = (TextView) convertView.findViewById(R.id.cgsordersubmit_count);
            itemViewHolder.subtitleText = (TextView) convertView
                    .findViewById(R.id.cgsordersubmit_subtitle);

            // Keeping the holder as the tag lets a recycled row skip the findViewById calls.
            convertView.setTag(itemViewHolder);
        } else {
            itemViewHolder = (OrderItemViewHolder2) convertView.getTag();
        }

        // Every text field is rewritten on each call because a recycled row still shows the
        // previous item. Example: an item whose getSecret() is 3 and getTimeout() is 120 shows
        // "3件" and "总价:120元".
        itemViewHolder.nameText.setText("商品名称:"
                + fragment.goods.get(position).getChannel());

        itemViewHolder.countText.setText(fragment.goods.get(position)
                .getSecret()
                + "件");
        itemViewHolder.subtitleText.setText(fragment.goods.get(position)
                .getVersion());
        itemViewHolder.priceText.setText("总价:"
                + fragment.goods.get(position).getTimeout() + "元");

        return convertView;
    }
}
