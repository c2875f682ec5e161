/*
 * Pull-to-refresh listener for CopyOfCGSOrderHandleActivity. It hands its work to
 * HandleRefreshPostRunnable, posted to the refresh view's queue.
 */
package cn.zalvorio.pfbapp.cgs.order;

import cn.zalvorio.pfbapp.view.listViewFrash.OnRefreshListener2;

final class HandleRefreshListener implements OnRefreshListener2 {
    final CopyOfCGSOrderHandleActivity activity;

    HandleRefreshListener(CopyOfCGSOrderHandleActivity activity) {
        this.activity = activity;
    }

    public final void onRefresh() {
        this.activity.refreshView.post(new HandleRefreshPostRunnable(this));
    }
}
