/*
 * Holds the five views of one order row, so the adapter looks them up once per inflated row and
 * reuses them through the row's tag.
 */
package cn.zalvorio.pfbapp.cgs.order;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 订单列表适配器的辅助类
 */
final class OrderItemViewHolder2 {
    ImageView imageView;
    TextView priceText;
    TextView nameText;
    TextView countText;
    TextView subtitleText;

    final CGSOrderHandleFragmentDetail fragment;

    OrderItemViewHolder2(CGSOrderHandleFragmentDetail fragment) {
        this.fragment = fragment;
    }

}
