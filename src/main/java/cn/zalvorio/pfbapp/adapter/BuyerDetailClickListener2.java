/*
 * Opens SCBuyerDetail for one OrderInfo row of CustomerListAdapter when that adapter's source is
 * "SCBuyersActivity". The row's getNote() value is the only extra passed.
 */
package cn.zalvorio.pfbapp.adapter;

import android.content.Intent;
import android.view.View;

import cn.zalvorio.pfbapp.model.OrderInfo;
import cn.zalvorio.pfbapp.sc.buyer.SCBuyerDetail;

final class BuyerDetailClickListener2 implements View.OnClickListener {

    final CustomerListAdapter adapter;
    private final OrderInfo contact;

    BuyerDetailClickListener2(CustomerListAdapter adapter, OrderInfo contact) {
        this.adapter = adapter;
        this.contact = contact;
    }

    @Override
    public final void onClick(View v) {
        Intent it = new Intent(adapter.context, SCBuyerDetail.class);
        it.putExtra("", contact.getNote());
        // Launches from the adapter's stored context rather than the clicked view's context.
        adapter.context.startActivity(it);
    }
}
