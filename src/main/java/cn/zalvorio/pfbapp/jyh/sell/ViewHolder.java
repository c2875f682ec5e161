/*
 * Caches one order row's five TextViews, set once when SellOrderAdapter inflates the row and
 * reused whenever that row is recycled.
 */
package cn.zalvorio.pfbapp.jyh.sell;

import android.widget.TextView;

final class ViewHolder
{
    final SellOrderAdapter adapter;
    TextView buyerNameView;
    TextView orderNoView;
    TextView statusView;
    TextView submitDateView;
    TextView totalPriceView;
    
    ViewHolder(final SellOrderAdapter adapter) {
        super();
        this.adapter = adapter;
    }
}
