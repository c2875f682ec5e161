/*
 * Pull-to-refresh callback that does no work itself. It posts a HandlePullRefreshTask to the
 * refresh view, so the reload runs later on the UI thread.
 */
package cn.zalvorio.pfbapp.jyh.sell;

import cn.zalvorio.pfbapp.view.listViewFrash.OnRefreshListener2;

final class HandlePullRefreshListener implements OnRefreshListener2 {
    final JYHOrderHandleActivity activity;

    HandlePullRefreshListener(JYHOrderHandleActivity handleActivity) {
        activity = handleActivity;
    }

    @Override
    public final void onRefresh() {
        activity.refreshView.post(new HandlePullRefreshTask(this));
    }
}
