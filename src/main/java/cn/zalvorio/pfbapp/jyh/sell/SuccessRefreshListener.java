/*
 * Handles pull-to-refresh on JYHSellSuccessActivity by posting a SuccessRefreshTask to the refresh
 * view, so the reload runs on the main thread after the current event.
 */
package cn.zalvorio.pfbapp.jyh.sell;

import cn.zalvorio.pfbapp.view.listViewFrash.OnRefreshListener2;

final class SuccessRefreshListener implements OnRefreshListener2
{
    final JYHSellSuccessActivity activity;
    
    SuccessRefreshListener(final JYHSellSuccessActivity activity) {
        super();
        this.activity = activity;
    }
    
    @Override
    public final void onRefresh() {
        this.activity.refreshView.post(new SuccessRefreshTask(this));
    }
}
