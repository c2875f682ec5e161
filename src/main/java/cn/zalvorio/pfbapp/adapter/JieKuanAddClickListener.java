/*
 * Opens the JYHMyJieKuanAdd screen from the activity it was built with, each time the attached
 * view is clicked.
 */
package cn.zalvorio.pfbapp.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import cn.zalvorio.pfbapp.jyh.mine.JYHMyJieKuanAdd;

/**
 * 添加借款
 * 
 *
 */
final class JieKuanAddClickListener implements OnClickListener
{
    private final Activity context;
    
    
    JieKuanAddClickListener(Activity context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
    	// Built the same way as AddMoneyClickListener; only the target screen differs.
    	Intent intent = new Intent(context,JYHMyJieKuanAdd.class);
    	context.startActivity(intent);
    }

}
