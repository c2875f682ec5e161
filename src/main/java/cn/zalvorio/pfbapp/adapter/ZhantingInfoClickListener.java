/*
 * Opens CGSCommonInfo for one seller row when clicked, through the owning SellerListAdapter's
 * activity.
 */
package cn.zalvorio.pfbapp.adapter;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import cn.zalvorio.pfbapp.cgs.friend.CGSCommonInfo;
import cn.zalvorio.pfbapp.model.OrderInfo;

/**
 * 展厅
 * 
 *
 */
final class ZhantingInfoClickListener implements OnClickListener
{
    final SellerListAdapter adapter;
    private final OrderInfo seller;
    
    ZhantingInfoClickListener(SellerListAdapter adapter, OrderInfo seller){
        this.adapter = adapter;
        this.seller = seller;
    }

    @Override
    public void onClick(View v) {
        
        Intent intent = new Intent(adapter.activity, CGSCommonInfo.class);
        // Sends the seller's creation time under ZHANTING, matching BaokuanInfoClickListener
        // except for the key.
        intent.putExtra("ZHANTING", seller.getCreateTime());
        adapter.activity.startActivity(intent);
    }
};
