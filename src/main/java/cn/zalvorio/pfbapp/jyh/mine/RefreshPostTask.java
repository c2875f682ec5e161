/*
 * Posted by WuliuRefreshListener. It sets the refresh state, then reloads from page one unless the
 * activity is already loading.
 */
package cn.zalvorio.pfbapp.jyh.mine;

final class RefreshPostTask implements Runnable {

	final WuliuRefreshListener owner;

	RefreshPostTask(WuliuRefreshListener owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		owner.activity.refreshView.setRefreshState(false, true);
		if (!owner.activity.loading) {
			owner.activity.pageIndex = 1;
			owner.activity.loadData();
		}
	}
}
