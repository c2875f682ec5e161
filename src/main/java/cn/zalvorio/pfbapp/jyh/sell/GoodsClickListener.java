/*
 * Opens JYHCXSPGoodsActivity with a fixed "title" extra through the adapter's context, whichever
 * row was tapped; SellOrderAdapter attaches it to rows only in Deal mode.
 */
package cn.zalvorio.pfbapp.jyh.sell;

import android.content.Intent;
import android.view.View;

import cn.zalvorio.pfbapp.jyh.goods.JYHCXSPGoodsActivity;

final class GoodsClickListener implements View.OnClickListener
{
    final SellOrderAdapter adapter;
    
    GoodsClickListener(final SellOrderAdapter adapter) {
        super();
        this.adapter = adapter;
    }
    
    @Override
    public final void onClick(final View view) {
        final Intent intent = new Intent(this.adapter.context, (Class)JYHCXSPGoodsActivity.class);
        intent.putExtra("title", "促销商品");
        this.adapter.context.startActivity(intent);
    }
}
