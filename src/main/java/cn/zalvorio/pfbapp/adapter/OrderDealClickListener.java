package cn.zalvorio.pfbapp.adapter;

import android.content.Intent;
import android.view.View;

import cn.zalvorio.pfbapp.jyh.sell.JyhSellDealGoods;
import cn.zalvorio.pfbapp.model.ServerConfig;

/**
 * Opens JyhSellDealGoods for an order in the "Deal" list. The order's getMerchantId() value is
 * passed under the blank key that the screen reads.
 */
final class OrderDealClickListener implements View.OnClickListener {

    final OrderListAdapter adapter;
    private final ServerConfig order;

    OrderDealClickListener(OrderListAdapter adapter, ServerConfig order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(this.adapter.context, JyhSellDealGoods.class);
        intent.putExtra("", order.getMerchantId());
        this.adapter.context.startActivity(intent);
    }
}
