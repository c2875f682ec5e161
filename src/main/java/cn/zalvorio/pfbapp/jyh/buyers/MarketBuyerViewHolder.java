/*
 * Holds the three text views of one message row, so MarketBuyerAdapter can refill a reused row
 * without looking them up again.
 */
package cn.zalvorio.pfbapp.jyh.buyers;

import android.widget.TextView;

final class MarketBuyerViewHolder {

    TextView contentView;
    TextView timeView;
    TextView titleView;
    final MarketBuyerFragment fragment;

    MarketBuyerViewHolder(MarketBuyerFragment marketBuyerFragment)
    {
        super();
        fragment = marketBuyerFragment;
    }
}
