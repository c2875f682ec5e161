package cn.zalvorio.pfbapp.adapter;

import android.content.Intent;
import android.view.View;

import cn.zalvorio.pfbapp.cgs.goods.CGSGoodsDetailActivity;
import cn.zalvorio.pfbapp.model.OrderDetail;

final class GoodsClickListener implements View.OnClickListener {
	final GoodsAdapter adapter;
	private final OrderDetail item;

	GoodsClickListener(GoodsAdapter adapter, OrderDetail item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context, CGSGoodsDetailActivity.class);
		intent.putExtra("CommodityId", item.getTimeStamp());
		intent.putExtra("friend", item.getPackageValue());
		adapter.context.startActivity(intent);
	}
}
