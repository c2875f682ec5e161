/*
 * Opens the submit detail screen for the tapped row of the new order detail list, passing the
 * item's region and merchant id as extras.
 */
package cn.zalvorio.pfbapp.cgs.order;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * 订单列表点击监听器
 */
final class OrderItemClickListenerNew implements AdapterView.OnItemClickListener {
	final CGSOrderHandleFragmentDetailNew fragment;

	OrderItemClickListenerNew(
			CGSOrderHandleFragmentDetailNew fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The position indexes fragment.orderItems, the same list the new adapter reads, so both
		// must stay in step.
		Intent intent = new Intent(fragment.getApplication(),
				CGSOrderSubmitFragmentDetail.class);
		intent.putExtra("commodityId",
				fragment.orderItems.get(position).getRegion());
		intent.putExtra("orderId",
				fragment.orderItems.get(position).getMerchantId());
		fragment.startActivity(intent);
	}
}
