/*
 * Keeps the three text views of one notice row, so MarketNotifyAdapter can refill a recycled row
 * without finding them again.
 */
package cn.zalvorio.pfbapp.jyh.buyers;

import android.widget.TextView;

final class MarketNotifyViewHolder {

    TextView contentView;
    TextView timeView;
    TextView titleView;
    final MarketNotifyFragment fragment;

    MarketNotifyViewHolder(MarketNotifyFragment marketNotifyFragment)
    {
        super();
        fragment = marketNotifyFragment;
    }
}
