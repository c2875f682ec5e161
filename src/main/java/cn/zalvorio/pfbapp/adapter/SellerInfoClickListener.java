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
 * 点击进入共同好友信息页面
 * 
 *
 */
final class SellerInfoClickListener implements OnClickListener
{
    final SellerListAdapter adapter;
    private final OrderInfo seller;
    
    SellerInfoClickListener(SellerListAdapter adapter, OrderInfo seller){
        this.adapter = adapter;
        this.seller = seller;
    }

    @Override
    public void onClick(View v) {
        
        Intent intent = new Intent(adapter.activity, CGSCommonInfo.class);
        // The seller's note goes under the CGSSellersActivity key, while JyhAddClickListener sends
        // the same note under CGSJyhAddJYHActivity.
        intent.putExtra("CGSSellersActivity",seller.getNote());
        adapter.activity.startActivity(intent);
    }
};
