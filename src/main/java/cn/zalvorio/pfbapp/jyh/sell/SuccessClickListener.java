package cn.zalvorio.pfbapp.jyh.sell;

import android.content.Intent;
import android.view.View;

import cn.zalvorio.pfbapp.model.ServerConfig;

/**
 * Opens the success screen for one order. It passes the order's merchantId under the blank key that
 * the screen reads, taken from the row as bound.
 */
final class SuccessClickListener implements View.OnClickListener
{
    final SellOrderAdapter adapter;
    private final ServerConfig order;
    
    SuccessClickListener(final SellOrderAdapter adapter, final ServerConfig order) {
        super();
        this.adapter = adapter;
        this.order = order;
    }
    
    @Override
    public final void onClick(final View view) {
        final Intent intent = new Intent(this.adapter.context, (Class)JyhSellSuccessGoods.class);
        intent.putExtra("", this.order.getMerchantId());
        this.adapter.context.startActivity(intent);
    }
}
