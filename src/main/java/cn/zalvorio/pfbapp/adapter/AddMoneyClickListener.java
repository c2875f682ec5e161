/*
 * Opens the JYHMyFinanceMoneyAddMoney screen from the activity it was built with, each time the
 * view it is attached to is clicked.
 */
package cn.zalvorio.pfbapp.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import cn.zalvorio.pfbapp.jyh.mine.JYHMyFinanceMoneyAddMoney;

/**
 * 转入资金
 * 
 *
 */
final class AddMoneyClickListener implements OnClickListener
{
    private final Activity context;
    
    
    AddMoneyClickListener(Activity context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
    	// The held activity serves as both the intent's context and the starter, so no new-task
    	// flag is needed.
    	Intent intent = new Intent(context,JYHMyFinanceMoneyAddMoney.class);
    	context.startActivity(intent);
    }
}
