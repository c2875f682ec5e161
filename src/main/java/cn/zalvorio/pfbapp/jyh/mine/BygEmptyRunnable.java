/*
 * Runnable that hides the activity's loading footer and then asks it to load data again, all in
 * one posted step.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import android.view.View;

final class BygEmptyRunnable implements Runnable {
    final JYHMyBYG_ZYL_Activity activity;

    BygEmptyRunnable(JYHMyBYG_ZYL_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.loadingFooter.setVisibility(View.GONE);
        this.activity.loadData();
    }
}
