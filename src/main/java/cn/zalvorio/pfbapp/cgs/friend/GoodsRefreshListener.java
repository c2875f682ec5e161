/*
 * Answers a pull-to-refresh by posting a GoodsRefreshTask to refreshView, which resets to page 1
 * later on the view's queue.
 */
package cn.zalvorio.pfbapp.cgs.friend;

import cn.zalvorio.pfbapp.view.listViewFrash.OnRefreshListener2;

final class GoodsRefreshListener
		implements OnRefreshListener2
{

	GoodsRefreshListener(CGSReadCXSPGoodsActivity activity)
	{
		super();
		this.activity = activity;
	}

	@Override
	public final void onRefresh()
	{
		activity.refreshView.post(new GoodsRefreshTask(this));
	}

	final CGSReadCXSPGoodsActivity activity;
}
