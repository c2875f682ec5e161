/*
 * Reloads page 1 for the activity reached through the listener's activity field. It sets the list
 * view's refresh state, and if no load is pending it resets pageIndex and calls scheduleFetch.
 */
package cn.zalvorio.pfbapp.cgs.order;

/**
 * 重新加载第一页的刷新任务
 */
final class RefreshFirstPageOnResume implements Runnable {
    RefreshListener owner;

    RefreshFirstPageOnResume(RefreshListener listener) {
        owner = listener;
    }

    public final void run() {
        // 启动刷新
        owner.activity.listView.updateState(false, true);
        // 并重新执行第一页加载

        if (!owner.activity.loading) {
            owner.activity.pageIndex = 1;
            owner.activity.scheduleFetch();
        }
    }
}
