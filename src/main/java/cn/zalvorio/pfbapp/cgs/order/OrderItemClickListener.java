/*
 * Opens the submit detail screen for the tapped goods row, passing that item's region as
 * commodityId and its merchant id as orderId.
 */
package cn.zalvorio.pfbapp.cgs.order;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * 订单列表点击监听器
 */
final class OrderItemClickListener implements AdapterView.OnItemClickListener {
    final CGSOrderHandleFragmentDetail fragment;

    OrderItemClickListener(CGSOrderHandleFragmentDetail fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // The position indexes fragment.goods directly, so the list must be the one behind the
        // adapter the click comes from.
        Intent intent = new Intent(fragment.getApplication(), CGSOrderSubmitFragmentDetail.class);
        intent.putExtra("commodityId", fragment.goods.get(position).getRegion());
        intent.putExtra("orderId", fragment.goods.get(position)
                .getMerchantId());
        fragment.startActivity(intent);
    }
}
