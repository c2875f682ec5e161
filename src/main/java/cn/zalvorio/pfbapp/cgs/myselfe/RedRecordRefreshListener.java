/*
 * On pull-to-refresh, this posts a RedRecordRefreshTask to the list view, so the reload runs later
 * from the UI thread's message queue.
 */
package cn.zalvorio.pfbapp.cgs.myselfe;

import cn.zalvorio.pfbapp.view.listViewFrash.OnRefreshListener2;

public class RedRecordRefreshListener implements OnRefreshListener2 {

	final CGSMyRedRecord owner;
	public RedRecordRefreshListener(CGSMyRedRecord owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onRefresh() {
		owner.listView.post(new RedRecordRefreshTask(this));
	}
}
