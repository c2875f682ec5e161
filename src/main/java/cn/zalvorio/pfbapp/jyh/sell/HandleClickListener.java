package cn.zalvorio.pfbapp.jyh.sell;

import android.content.Intent;
import android.view.View;

import cn.zalvorio.pfbapp.model.ServerConfig;

/**
 * Opens the handle screen for one order. It passes the order's merchantId under the blank key that
 * the screen reads, taken from the row as bound.
 */
final class HandleClickListener implements View.OnClickListener
{
    final SellOrderAdapter adapter;
    private final ServerConfig order;
    
    HandleClickListener(final SellOrderAdapter adapter, final ServerConfig order) {
        super();
        this.adapter = adapter;
        this.order = order;
    }
    
    @Override
    public final void onClick(final View view) {
        final Intent intent = new Intent(this.adapter.context, (Class)JyhSellHandleGoods.class);
        intent.putExtra("", this.order.getMerchantId());
        this.adapter.context.startActivity(intent);
    }
}
