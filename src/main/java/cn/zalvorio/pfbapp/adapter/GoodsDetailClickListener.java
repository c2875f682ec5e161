/*
 * Opens CGSGoodsDetailActivity for one goods row, using the GoodsListAdapter's context.
 */
package cn.zalvorio.pfbapp.adapter;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import cn.zalvorio.pfbapp.cgs.goods.CGSGoodsDetailActivity;
import cn.zalvorio.pfbapp.model.OrderDetail;

/**
 *  商品点击事件
 * 
 *
 */
final class GoodsDetailClickListener implements OnClickListener
{
	final GoodsListAdapter adapter;
	private final OrderDetail goods;
	
	GoodsDetailClickListener(GoodsListAdapter adapter, OrderDetail goods){
		this.adapter = adapter;
		this.goods = goods;
	}

	@Override
	public void onClick(View v) {
        Intent intent = new Intent(adapter.context, CGSGoodsDetailActivity.class);
        // The item's timestamp value goes as CommodityId and its package value as friend. No other
        // data is passed to the detail screen.
        intent.putExtra("CommodityId", goods.getTimeStamp());
        intent.putExtra("friend", goods.getPackageValue());
        adapter.context.startActivity(intent);
	}
	
}
