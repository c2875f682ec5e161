/*
 * Pull-to-refresh callback that defers the page-one reload to a RefreshPostTask posted on the
 * refresh view's message queue.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import cn.zalvorio.pfbapp.view.listViewFrash.OnRefreshListener2;

final class WuliuRefreshListener implements OnRefreshListener2 {

	final JYHMyBYG_ZYL_Activity activity;

	WuliuRefreshListener(JYHMyBYG_ZYL_Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void onRefresh() {

		activity.refreshView.post(new RefreshPostTask(this));
	}
}
