/*
 * Caches one order row's four text views; OrderListAdapter stores it as the row's tag.
 */
package cn.zalvorio.pfbapp.adapter;

import android.widget.TextView;

final class OrderViewHolder {

    final OrderListAdapter owenr;
    TextView shopName;
    TextView orderNo;
    TextView price;
    TextView date;

    OrderViewHolder(OrderListAdapter owner) {
        owenr = owner;
    }
}
