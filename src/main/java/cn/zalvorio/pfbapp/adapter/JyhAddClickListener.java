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
 * 邀请基友
 * 
 *
 */
final class JyhAddClickListener implements OnClickListener
{
    final SellerListAdapter adapter;
    private final OrderInfo seller;
    
    JyhAddClickListener(SellerListAdapter adapter, OrderInfo seller){
        this.adapter = adapter;
        this.seller = seller;
    }

    @Override
    public void onClick(View v) {
        
        Intent intent = new Intent(adapter.activity, CGSCommonInfo.class);
        // The seller's note goes under the CGSJyhAddJYHActivity key. Other listeners here start
        // the same screen under other keys, such as CGSSellersActivity and BAOKUAN.
        intent.putExtra("CGSJyhAddJYHActivity",seller.getNote());
        adapter.activity.startActivity(intent);
    }
};
