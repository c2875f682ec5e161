/*
 * Opens CGSCommonInfo with one seller row's whole record when clicked, through the owning
 * SellerListAdapter's activity.
 */
package cn.zalvorio.pfbapp.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import cn.zalvorio.pfbapp.cgs.friend.CGSCommonInfo;
import cn.zalvorio.pfbapp.model.OrderInfo;

/**
 * 批准基友的申请
 * 
 *
 */
final class JyhRequestClickListener implements OnClickListener
{
    final SellerListAdapter adapter;
    private final OrderInfo seller;
    
    JyhRequestClickListener(SellerListAdapter adapter, OrderInfo seller){
        this.adapter = adapter;
        this.seller = seller;
    }

    @Override
    public void onClick(View v) {
        
        Intent intent = new Intent(adapter.activity, CGSCommonInfo.class);
        Bundle bundle = new Bundle();
        // This compiles only because OrderInfo is Serializable, so the full record travels in the
        // bundle under JYHInfo.
        bundle.putSerializable("JYHInfo", seller);
        intent.putExtras(bundle);
        // The total value goes as a separate CGSJyhRequestJyh extra. The other CGSCommonInfo
        // listeners here each send a single value.
        intent.putExtra("CGSJyhRequestJyh",seller.getTotal());
        adapter.activity.startActivity(intent);
    }
};
