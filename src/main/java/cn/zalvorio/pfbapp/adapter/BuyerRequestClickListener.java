package cn.zalvorio.pfbapp.adapter;

import android.content.Intent;
import android.view.View;

import cn.zalvorio.pfbapp.jyh.buyers.JyhBuyerAddBuyerHead;
import cn.zalvorio.pfbapp.model.ProfileInfo;

/**
 * Opens the same screen as BuyerAddClickListener, but under the "JyhBuyerRequest" key. It also
 * passes getCity() as "applyId" and getEmail() as "remark".
 */
final class BuyerRequestClickListener implements View.OnClickListener {

    final BuyerListAdapter page;
    private final ProfileInfo buyer;

    BuyerRequestClickListener(final BuyerListAdapter page, ProfileInfo buyer) {
        this.page = page;
        this.buyer = buyer;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(page.activity, JyhBuyerAddBuyerHead.class);
        intent.putExtra("JyhBuyerRequest", buyer.getAddress());
        intent.putExtra("applyId", buyer.getCity());
        intent.putExtra("remark", buyer.getEmail());
        page.activity.startActivity(intent);
    }
}
