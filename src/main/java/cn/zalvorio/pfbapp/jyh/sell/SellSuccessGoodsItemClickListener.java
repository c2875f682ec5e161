/*
 * Row click handler for the completed sale goods list. It opens CGSOrderSubmitFragmentDetail for
 * the clicked item, passing its region as commodityId and its merchantId as orderId. It reads the
 * success activity's goodsItems by position.
 */
package cn.zalvorio.pfbapp.jyh.sell;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zalvorio.pfbapp.cgs.order.CGSOrderSubmitFragmentDetail;

final class SellSuccessGoodsItemClickListener implements AdapterView.OnItemClickListener {
    final JyhSellSuccessGoods successActivity;

    SellSuccessGoodsItemClickListener(JyhSellSuccessGoods goods) {
        successActivity = goods;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(successActivity.getApplication(), CGSOrderSubmitFragmentDetail.class);
        intent.putExtra("commodityId", successActivity.goodsItems.get(position).getRegion());
        intent.putExtra("orderId", successActivity.goodsItems.get(position).getMerchantId());
        successActivity.startActivity(intent);
    }
}
