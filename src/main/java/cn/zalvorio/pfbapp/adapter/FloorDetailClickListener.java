/*
 * Opens the SCMessageFloorDetail screen for one floor row, using the FloorListAdapter's context.
 */
package cn.zalvorio.pfbapp.adapter;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import cn.zalvorio.pfbapp.model.OrderInfo;
import cn.zalvorio.pfbapp.sc.msg.SCMessageFloorDetail;

/**
 * 楼层详情物件
 * 
 *
 */
final class FloorDetailClickListener implements OnClickListener
{
	final FloorListAdapter adapter;
	private final OrderInfo seller;
	
	FloorDetailClickListener(FloorListAdapter adapter, OrderInfo seller){
		this.adapter = adapter;
		this.seller = seller;
	}

	@Override
	public void onClick(View v) {
        Intent intent = new Intent(adapter.context, SCMessageFloorDetail.class);
        // FloorViewClickListener sends the same address value as floorId but to
        // SCMessageFloorView, so the two differ only in their target screen.
        intent.putExtra("floorId", seller.getAddress());
        adapter.context.startActivity(intent);
	}
	
}
