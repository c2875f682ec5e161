package cn.zalvorio.pfbapp.adapter;

import android.content.Intent;
import android.view.View;

import cn.zalvorio.pfbapp.jyh.sell.JyhSellHandleGoods;
import cn.zalvorio.pfbapp.model.ServerConfig;

/**
 * Opens JyhSellHandleGoods for an order in the "Handle" list. The order's getMerchantId() value is
 * passed under the blank key that the screen reads.
 */
final class OrderHandleClickListener implements View.OnClickListener {

    final OrderListAdapter adapter;
    private final ServerConfig order;

    OrderHandleClickListener(OrderListAdapter adapter, ServerConfig order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(adapter.context, JyhSellHandleGoods.class);
        intent.putExtra("", order.getMerchantId());
        adapter.context.startActivity(intent);
    }
}
