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

    OrderItemAdapter(CGSOrderHandleFragmentDetail cgsorderhandlefragmentdetail) {
        this.fragment = cgsorderhandlefragmentdetail;
    }

    @Override
    public int getCount() {
        return fragment.goods.size();
    }

    @Override
    public Object getItem(int arg0) {
        return fragment.goods.get(arg0);
    }

    /**
     * The item ID is just the position, so an ID changes when items are inserted or removed.
     */
    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public View getView(int arg0, View arg1, ViewGroup arg2) {
        OrderItemViewHolder2 itemViewHolder = null;
        // A row is inflated only when no recycled view is passed in, and its holder is stored in
        // the tag for later reuse.
        if (arg1 == null) {
            itemViewHolder = new OrderItemViewHolder2(fragment);
            arg1 = fragment.inflater.inflate(R.layout.cgs_ordersubmit_list_item, null);

            itemViewHolder.imageView = (ImageView) arg1
                    .findViewById(R.id.cgsordersubmit_image);

            itemViewHolder.priceText = (TextView) arg1
                    .findViewById(R.id.cgsordersubmit_price);

            itemViewHolder.nameText = (TextView) arg1
                    .findViewById(R.id.cgsordersubmit_name);
            itemViewHolder.countText = (TextView) arg1.findViewById(R.id.cgsordersubmit_count);
            itemViewHolder.subtitleText = (TextView) arg1
                    .findViewById(R.id.cgsordersubmit_subtitle);

            arg1.setTag(itemViewHolder);
        } else {
            // A recycled row still shows its previous item, so every text field is rewritten
            // below.
            itemViewHolder = (OrderItemViewHolder2) arg1.getTag();
        }

        // Each label reads its own getter: channel for the name, secret plus 件 for the count,
        // version for the subtitle, and timeout plus 元 for the total.
        itemViewHolder.nameText.setText("商品名称:"
                + fragment.goods.get(arg0).getChannel());

        itemViewHolder.countText.setText(fragment.goods.get(arg0)
                .getSecret()
                + "件");
        itemViewHolder.subtitleText.setText(fragment.goods.get(arg0)
                .getVersion());
        itemViewHolder.priceText.setText("总价:"
                + fragment.goods.get(arg0).getTimeout() + "元");

        return arg1;
    }
}
