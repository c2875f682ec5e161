/*
 * Click handler for one buyer row in BuyerListAdapter. It opens JyhBuyerAddBuyerHead from the
 * adapter's activity and passes the buyer's getAddress() value as the "JyhBuyersAdd" extra.
 */
package cn.zalvorio.pfbapp.adapter;

import android.content.Intent;
import android.view.View;

import cn.zalvorio.pfbapp.jyh.buyers.JyhBuyerAddBuyerHead;
import cn.zalvorio.pfbapp.model.ProfileInfo;

final class BuyerAddClickListener implements View.OnClickListener {

    final BuyerListAdapter adapter;
    private final ProfileInfo buyer;

    BuyerAddClickListener(final BuyerListAdapter adapter, ProfileInfo buyer) {
        this.adapter = adapter;
        this.buyer = buyer;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(adapter.activity, JyhBuyerAddBuyerHead.class);
        intent.putExtra("JyhBuyersAdd", buyer.getAddress());
        // Starts the screen from the adapter's activity, not from the clicked view's context.
        adapter.activity.startActivity(intent);
    }
}
