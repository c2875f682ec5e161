/*
 * Starts CgsGoodsBaokuanGood for one seller row when clicked, through the owning
 * SellerListAdapter's activity.
 */
package cn.zalvorio.pfbapp.adapter;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import cn.zalvorio.pfbapp.cgs.goods.CgsGoodsBaokuanGood;
import cn.zalvorio.pfbapp.model.OrderInfo;

/**
 * 展厅商品
 * 
 *
 */
final class ZhantingGoodClickListener implements OnClickListener
{
    final SellerListAdapter adapter;
    private final OrderInfo seller;
    
    ZhantingGoodClickListener(SellerListAdapter adapter, OrderInfo seller){
        this.adapter = adapter;
        this.seller = seller;
    }

    @Override
    public void onClick(View v) {
        
        Intent intent = new Intent(adapter.activity, CgsGoodsBaokuanGood.class);
        // Same target and note value as BaokuanClickListener; only the ZHANTING key sets the two
        // launches apart.
        intent.putExtra("ZHANTING", seller.getNote());
        adapter.activity.startActivity(intent);
    }
};
