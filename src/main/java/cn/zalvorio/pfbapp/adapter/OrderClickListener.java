package cn.zalvorio.pfbapp.adapter;

import android.content.Intent;
import android.view.View;

import cn.zalvorio.pfbapp.cgs.order.CGSOrderSubmitFragmentDetail;
import cn.zalvorio.pfbapp.model.ServerConfig;

final class OrderClickListener implements View.OnClickListener {
	final OrderSubmitAdapter adapter;
	private final ServerConfig item;

	OrderClickListener(OrderSubmitAdapter adapter, ServerConfig item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context, CGSOrderSubmitFragmentDetail.class);
		intent.putExtra("commodityId", item.getRegion());
		intent.putExtra("orderId", item.getMerchantId());
		adapter.context.startActivity(intent);
	}
}
