/*
 * Closes the activity it was built with when the attached view is clicked, in the way a close
 * button would.
 */
package cn.zalvorio.pfbapp.adapter;

import android.app.Activity;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * 退出页面
 * 
 *
 */
final class FinishClickListener implements OnClickListener
{
    private final Activity context;
    
    
    FinishClickListener(Activity context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        context.finish();
    }
}
