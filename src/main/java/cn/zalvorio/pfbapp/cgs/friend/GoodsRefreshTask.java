package cn.zalvorio.pfbapp.cgs.friend;

final class GoodsRefreshTask
	implements Runnable
{

	GoodsRefreshTask(GoodsRefreshListener refreshListener)
	{
		super();
		host = refreshListener;
	}

	public final void run()
	{
		host.activity.refreshView.setRefreshState(false, true);
		// reload from the first page unless a load is already running
		if(!host.activity.loading)
		{
			// Page resets to 1 only here; while loading, a refresh request is dropped.
			host.activity.pageIndex = 1;
			host.activity.startLoadMore();
		}
	}

	final GoodsRefreshListener host;
}
