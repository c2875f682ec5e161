/*
 * Handles a load-more gesture by resetting refreshView's state and, unless a load is already
 * running, advancing pageIndex and starting the next load.
 */
package cn.zalvorio.pfbapp.cgs.friend;

import cn.zalvorio.pfbapp.view.listViewFrash.OnLoadMoreListener2;

final class GoodsLoadMoreListener
		implements OnLoadMoreListener2
{

	GoodsLoadMoreListener(CGSReadCXSPGoodsActivity activity)
	{
		super();
		this.activity = activity;
	}

	@Override
	public final void onLoadMore()
	{
		activity.refreshView.setRefreshState(false, false);
		if(!activity.loading)
		{
			activity.pageIndex++;
			activity.startLoadMore();
		}
	}

	final CGSReadCXSPGoodsActivity activity;
}
