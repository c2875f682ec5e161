package cn.zalvorio.pfbapp.jyh.buyers;

import android.widget.TextView;

/**
 * Caches a notification row's three TextViews.
 */
final class MarketNotifyViewHolder {

    TextView addressView;
    TextView amountView;
    TextView nameView;
    final MarketNotifyFragment fragment;

    MarketNotifyViewHolder(MarketNotifyFragment marketNotifyFragment)
    {
        super();
        fragment = marketNotifyFragment;
    }
}
