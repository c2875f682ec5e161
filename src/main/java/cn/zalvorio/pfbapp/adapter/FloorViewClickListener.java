/*
 * Opens SCMessageFloorView for one floor row when its floor label is clicked. It passes the row's
 * address value under the floorId key, through the FloorListAdapter's context.
 */
package cn.zalvorio.pfbapp.adapter;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import cn.zalvorio.pfbapp.model.OrderInfo;
import cn.zalvorio.pfbapp.sc.msg.SCMessageFloorView;

final class FloorViewClickListener implements OnClickListener
{
	final FloorListAdapter adapter;
	private final OrderInfo seller;
	
	FloorViewClickListener(FloorListAdapter adapter, OrderInfo seller){
		this.adapter = adapter;
		this.seller = seller;
	}

	@Override
	public void onClick(View v) {
        Intent intent = new Intent(adapter.context, SCMessageFloorView.class);
        intent.putExtra("floorId", seller.getAddress());
        adapter.context.startActivity(intent);
	}
	
}
