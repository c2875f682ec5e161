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
 * 点击头像，进入基友信息页面
 * 
 *
 */
final class BaokuanInfoClickListener implements OnClickListener
{
    final SellerListAdapter adapter;
    private final OrderInfo seller;
    
    BaokuanInfoClickListener(SellerListAdapter adapter, OrderInfo seller){
        this.adapter = adapter;
        this.seller = seller;
    }

    @Override
    public void onClick(View v) {
        
        Intent intent = new Intent(adapter.activity, CGSCommonInfo.class);
        // Unlike BaokuanClickListener, which sends the note to another screen, this sends the
        // seller's creation time under the same BAOKUAN key.
        intent.putExtra("BAOKUAN", seller.getCreateTime());
        adapter.activity.startActivity(intent);
    }
};
