/*
 * Opens JyhBuyerAddBuyerHead for a pending buyer request. The buyer's getAddress(), getCity() and
 * getEmail() values go in as the "JyhBuyerRequest", "applyId" and "remark" extras.
 */
package cn.zalvorio.pfbapp.adapter;

import android.content.Intent;
import android.view.View;

import cn.zalvorio.pfbapp.jyh.buyers.JyhBuyerAddBuyerHead;
import cn.zalvorio.pfbapp.model.ProfileInfo;

final class BuyerRequestClickListener implements View.OnClickListener {

    final BuyerListAdapter adapter;
    private final ProfileInfo buyer;

    BuyerRequestClickListener(final BuyerListAdapter adapter, ProfileInfo buyer) {
        this.adapter = adapter;
        this.buyer = buyer;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(adapter.activity, JyhBuyerAddBuyerHead.class);
        // BuyerAddClickListener opens this same screen with a different extra key, "JyhBuyersAdd".
        intent.putExtra("JyhBuyerRequest", buyer.getAddress());
        intent.putExtra("applyId", buyer.getCity());
        intent.putExtra("remark", buyer.getEmail());
        adapter.activity.startActivity(intent);
    }
}
