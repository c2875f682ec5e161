/*
 * Opens SCSellersDetail for a ContactListAdapter seller row. It passes the whole OrderInfo in a
 * Bundle as a Serializable rather than single fields.
 */
package cn.zalvorio.pfbapp.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.zalvorio.pfbapp.model.OrderInfo;
import cn.zalvorio.pfbapp.sc.seller.SCSellersDetail;

final class SellerDetailClickListener implements View.OnClickListener {
    final ContactListAdapter adapter;
    private final OrderInfo contact;

    SellerDetailClickListener(ContactListAdapter adapter, OrderInfo contact) {
        this.adapter = adapter;
        this.contact = contact;
    }

    @Override
    public final void onClick(View v) {
        Intent it = new Intent(adapter.context, SCSellersDetail.class);
        Bundle mBundle = new Bundle();
        // OrderInfo must implement Serializable for this call to compile.
        mBundle.putSerializable("", contact);
        it.putExtras(mBundle);
        adapter.context.startActivity(it);
    }
}
