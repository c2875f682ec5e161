/*
 * Opens the submit detail screen from a row in the pay screen's order list, passing the item's
 * region as commodityId and its merchant id as orderId.
 */
package cn.zalvorio.pfbapp.cgs.order;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * 订单列表点击监听器
 */
final class PayItemClickListener implements AdapterView.OnItemClickListener {
    final CGSOrderPayDetail payDetail;

    PayItemClickListener(CGSOrderPayDetail payDetail) {
        this.payDetail = payDetail;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // The position indexes payDetail.orderItems, so that list must back the adapter the click
        // comes from.
        Intent intent = new Intent(payDetail.getApplication(), CGSOrderSubmitFragmentDetail.class);
        intent.putExtra("commodityId", payDetail.orderItems.get(position).getRegion());
        intent.putExtra("orderId", payDetail.orderItems.get(position)
                .getMerchantId());
        payDetail.startActivity(intent);
    }

}
