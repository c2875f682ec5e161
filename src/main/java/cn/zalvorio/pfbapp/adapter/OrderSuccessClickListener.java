package cn.zalvorio.pfbapp.adapter;

import android.content.Intent;
import android.view.View;

import cn.zalvorio.pfbapp.jyh.sell.JyhSellSuccessGoods;
import cn.zalvorio.pfbapp.model.ServerConfig;

/**
 * Opens JyhSellSuccessGoods for an order in the "Success" list. The order's getMerchantId() value
 * is passed under the blank key that the screen reads.
 */
final class OrderSuccessClickListener implements View.OnClickListener {

    final OrderListAdapter adapter;
    private final ServerConfig order;

    OrderSuccessClickListener(OrderListAdapter adapter, ServerConfig order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(adapter.context, JyhSellSuccessGoods.class);
        intent.putExtra("", order.getMerchantId());
        adapter.context.startActivity(intent);
    }
}
