/*
 * Click handler for a row's photo. It opens CGSOrderSubmitFragmentDetail for the item at its fixed
 * position, passing the item's region as commodityId and its merchantId as orderId.
 */
package cn.zalvorio.pfbapp.jyh.sell;

import android.content.Intent;
import android.view.View;

import cn.zalvorio.pfbapp.cgs.order.CGSOrderSubmitFragmentDetail;

final class HandleGoodsImageClickListener implements View.OnClickListener {
    final HandleGoodsAdapter adapter;
    /**
     * Fixed when the listener is built; getView makes a new listener on every bind, so a recycled
     * row points at its current item.
     */
    private final int position;

    HandleGoodsImageClickListener(HandleGoodsAdapter handleAdapter, int rowPosition) {
        adapter = handleAdapter;
        position = rowPosition;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(adapter.handleActivity.getApplication(), CGSOrderSubmitFragmentDetail.class);
        intent.putExtra("commodityId", adapter.handleActivity.goodsItems.get(position).getRegion());
        intent.putExtra("orderId", adapter.handleActivity.goodsItems.get(position).getMerchantId());
        adapter.handleActivity.startActivity(intent);
    }
}
