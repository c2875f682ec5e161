/*
 * Runnable that hides the activity's loader view first and then asks the activity to load its
 * data.
 */
package cn.zalvorio.pfbapp.jyh.sell;

import android.view.View;

final class DealHideLoadTask implements Runnable {
    final JYHOrderDealActivity activity;

    DealHideLoadTask(JYHOrderDealActivity dealActivity) {
        activity = dealActivity;
    }

    @Override
    public final void run() {
        activity.loader.setVisibility(View.GONE);
        activity.loadData();
    }
}
