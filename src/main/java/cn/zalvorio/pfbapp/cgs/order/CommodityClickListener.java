/*
 * Click handler tied to one row of CopyOfCGSOrderHandleFragmentDetailNew. It opens
 * CGSOrderSubmitFragmentDetail and passes the row item's region as commodityId and its merchantId
 * as orderId.
 */
package cn.zalvorio.pfbapp.cgs.order;

import android.content.Intent;
import android.view.View;

final class CommodityClickListener implements View.OnClickListener {
    final CopyOfCGSOrderHandleFragmentDetailNew activity;
    /**
     * This position is fixed when the listener is built and must still index orderItems when the
     * click comes.
     */
    private final int position;

    CommodityClickListener(CopyOfCGSOrderHandleFragmentDetailNew activity, int adapterPosition) {
        this.activity = activity;
        this.position = adapterPosition;
    }

    public final void onClick(View view) {
        Intent curIntent = new Intent(this.activity.getApplication(), CGSOrderSubmitFragmentDetail.class);
        curIntent.putExtra("commodityId", this.activity.orderItems.get(this.position).getRegion());
        curIntent.putExtra("orderId", this.activity.orderItems.get(this.position).getMerchantId());
        this.activity.startActivity(curIntent);
    }
}
