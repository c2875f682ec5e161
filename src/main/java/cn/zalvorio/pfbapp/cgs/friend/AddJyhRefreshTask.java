package cn.zalvorio.pfbapp.cgs.friend;

final class AddJyhRefreshTask
	implements Runnable
{

	AddJyhRefreshTask(CGSJyhAddJYHActivity activity1)
	{
		super();
		activity = activity1;
	}

	public final void run()
	{
		// Old rows are dropped and paging restarts at 1 before the reload.
		activity.adapter.items.clear();
		activity.pageNum = 1;
		activity.loadFriends((new StringBuilder()).append(activity.pageNum).toString());
		CGSJyhAddJYHActivity.updateLoadState(activity);
		// Re-enabled because the load callback turns it off on the last page.
		activity.listView.setLoadMoreEnabled(true);
		activity.adapter.notifyDataSetChanged();
	}

	final CGSJyhAddJYHActivity activity;
}
