/*
 * Starts the CgsGoodsBaokuanGood screen for one seller row when clicked. It uses the owning
 * SellerListAdapter's activity as both context and starter, and passes on the seller's note value.
 */
package cn.zalvorio.pfbapp.adapter;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import cn.zalvorio.pfbapp.cgs.goods.CgsGoodsBaokuanGood;
import cn.zalvorio.pfbapp.model.OrderInfo;

/**
 * 爆款商品
 * 
 *
 */
final class BaokuanClickListener implements OnClickListener
{
    final SellerListAdapter adapter;
    private final OrderInfo seller;
    
    BaokuanClickListener(SellerListAdapter adapter, OrderInfo seller){
        this.adapter = adapter;
        this.seller = seller;
    }

    @Override
    public void onClick(View v) {
        
        Intent intent = new Intent(adapter.activity, CgsGoodsBaokuanGood.class);
        // The BAOKUAN key is all that sets this launch apart from ZhantingGoodClickListener, which
        // opens the same screen with the same note under a ZHANTING key.
        intent.putExtra("BAOKUAN", seller.getNote());
        adapter.activity.startActivity(intent);
    }
};
