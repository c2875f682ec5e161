/*
 * Pull-to-refresh listener for CGSOrderHandleActivity1. It hands its work to
 * Handle1RefreshPostRunnable, posted to the refresh view's queue.
 */
package cn.zalvorio.pfbapp.cgs.order;

import cn.zalvorio.pfbapp.view.listViewFrash.OnRefreshListener2;

final class Handle1RefreshListener implements OnRefreshListener2 {
    final CGSOrderHandleActivity1 activity;

    Handle1RefreshListener(CGSOrderHandleActivity1 activity) {
        this.activity = activity;
    }

    public final void onRefresh() {
        this.activity.refreshView.post(new Handle1RefreshPostRunnable(this));
    }
}
