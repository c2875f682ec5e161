package cn.zalvorio.pfbapp.adapter;

import android.content.Intent;
import android.view.View;

import cn.zalvorio.pfbapp.jyh.goods.JYHGoodsDetailActivity;
import cn.zalvorio.pfbapp.model.OrderDetail;

final class DiscountClickListener implements View.OnClickListener {
	final DiscountGoodsAdapter adapter;
	private final OrderDetail item;

	DiscountClickListener(DiscountGoodsAdapter adapter, OrderDetail item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context, JYHGoodsDetailActivity.class);
		intent.putExtra("CommodityId", item.getTimeStamp());
		intent.putExtra("status", adapter.status);
		adapter.context.startActivity(intent);
	}
}
