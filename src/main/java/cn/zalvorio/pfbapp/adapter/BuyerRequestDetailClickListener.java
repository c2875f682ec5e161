/*
 * Opens SCBuyersRequestDetail from a ContactListAdapter row whose source is "SCBuyersRequest". It
 * captures and passes no row data, so every row opens the same screen with no extras.
 */
package cn.zalvorio.pfbapp.adapter;

import android.content.Intent;
import android.view.View;

import cn.zalvorio.pfbapp.sc.buyer.SCBuyersRequestDetail;

final class BuyerRequestDetailClickListener implements View.OnClickListener {
    final ContactListAdapter adapter;

    BuyerRequestDetailClickListener(ContactListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        Intent it = new Intent(adapter.context, SCBuyersRequestDetail.class);
        adapter.context.startActivity(it);
    }
}
