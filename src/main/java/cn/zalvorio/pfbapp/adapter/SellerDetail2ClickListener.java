/*
 * Opens SCSellersDetail2 from the adapter's context for a CustomerListAdapter row whose source is
 * "SCSellersActivity". It passes the OrderInfo's getNote() value as the "userID" extra.
 */
package cn.zalvorio.pfbapp.adapter;

import android.content.Intent;
import android.view.View;

import cn.zalvorio.pfbapp.model.OrderInfo;
import cn.zalvorio.pfbapp.sc.seller.SCSellersDetail2;

final class SellerDetail2ClickListener implements View.OnClickListener {

    final CustomerListAdapter adapter;
    private final OrderInfo contact;

    SellerDetail2ClickListener(CustomerListAdapter adapter, OrderInfo contact) {
        this.adapter = adapter;
        this.contact = contact;
    }

    @Override
    public final void onClick(View v) {
        Intent it = new Intent(adapter.context, SCSellersDetail2.class);
        // BuyerDetailClickListener2 sends the same getNote() value, but under a different key.
        it.putExtra("userID", contact.getNote());
        adapter.context.startActivity(it);
    }
}
