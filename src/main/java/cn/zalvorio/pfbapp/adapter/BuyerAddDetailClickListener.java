/*
 * Opens SCBuyersAddBuyerDetail for one ContactListAdapter buyer row. The whole ProfileInfo goes
 * into a Bundle as a Serializable. The "KEY" extra carries "SCBuyersAdd", the same source value
 * that makes ContactListAdapter attach this listener.
 */
package cn.zalvorio.pfbapp.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.zalvorio.pfbapp.model.ProfileInfo;
import cn.zalvorio.pfbapp.sc.buyer.SCBuyersAddBuyerDetail;

final class BuyerAddDetailClickListener implements View.OnClickListener {
    final ContactListAdapter adapter;
    private final ProfileInfo buyer;

    BuyerAddDetailClickListener(ContactListAdapter adapter,
                                ProfileInfo buyer) {
        this.adapter = adapter;
        this.buyer = buyer;
    }

    @Override
    public final void onClick(View v) {
        Intent it = new Intent(adapter.context, SCBuyersAddBuyerDetail.class);
        Bundle mBundle = new Bundle();
        // ProfileInfo must implement Serializable for this call to compile.
        mBundle.putSerializable("", buyer);
        it.putExtras(mBundle);
        it.putExtra("KEY", "SCBuyersAdd");
        adapter.context.startActivity(it);
    }
}
