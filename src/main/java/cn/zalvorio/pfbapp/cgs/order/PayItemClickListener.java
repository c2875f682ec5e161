package cn.zalvorio.pfbapp.cgs.order;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * 订单列表点击监听器
 */
final class PayItemClickListener implements AdapterView.OnItemClickListener {
    final CGSOrderPayDetail fragment;

    PayItemClickListener(CGSOrderPayDetail payDetail) {
        this.fragment = payDetail;
    }

    /**
     * position indexes orderItems directly. The item's region is sent as commodityId and its
     * merchant ID as orderId to the order submit screen.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        Intent intent = new Intent(fragment.getApplication(), CGSOrderSubmitFragmentDetail.class);
        intent.putExtra("commodityId", fragment.orderItems.get(position).getRegion());
        intent.putExtra("orderId", fragment.orderItems.get(position)
                .getMerchantId());
        fragment.startActivity(intent);
    }

}
