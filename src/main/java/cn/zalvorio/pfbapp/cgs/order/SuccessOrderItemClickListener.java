/*
 * Item click handler for CGSOrderSuccessFragmentDetail's list. It opens
 * CGSOrderSubmitFragmentDetail with the clicked item's region as commodityId and its merchantId as
 * orderId.
 */
package cn.zalvorio.pfbapp.cgs.order;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class SuccessOrderItemClickListener implements AdapterView.OnItemClickListener {
    final CGSOrderSuccessFragmentDetail activity;

    SuccessOrderItemClickListener(CGSOrderSuccessFragmentDetail activity) {
        this.activity = activity;
    }

    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        Intent curIntent = new Intent(this.activity.getApplication(), CGSOrderSubmitFragmentDetail.class);
        // position is used directly as an orderItems index, so list positions must match the
        // list's indexes.
        curIntent.putExtra("commodityId", this.activity.orderItems.get(position).getRegion());
        curIntent.putExtra("orderId", this.activity.orderItems.get(position).getMerchantId());
        this.activity.startActivity(curIntent);
    }
}
