/*
 * Click handler for one order row that opens the detail screen class chosen by OrderListAdapter2
 * and passes the order's merchantId as the extra.
 */
package cn.zalvorio.pfbapp.adapter;

import android.content.Intent;
import android.view.View;

import cn.zalvorio.pfbapp.model.ServerConfig;

/**
 * 打开采购商订单的详情页，订单 Id 以 "" 为键传入（详情页按此键读取）
 */
final class OrderDetailClickListener implements View.OnClickListener {

	final OrderListAdapter2 adapter;
	private final ServerConfig order;
	private final Class detailClass;

	OrderDetailClickListener(OrderListAdapter2 adapter, ServerConfig order, Class detailClass) {
		this.adapter = adapter;
		this.order = order;
		this.detailClass = detailClass;
	}

	@Override
	public void onClick(View v) {
		// Uses the adapter's context, so the detail screen starts from whatever context the
		// adapter was built with.
		Intent intent = new Intent(adapter.context, detailClass);
		intent.putExtra("", order.getMerchantId());
		adapter.context.startActivity(intent);
	}
}
