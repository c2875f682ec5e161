/*
 * Restarts the friend list from page 1: clears the adapter rows, reloads, and turns pull-to-load
 * back on after AddJyhLoadCallback turned it off at the last page.
 */
package cn.zalvorio.pfbapp.cgs.friend;

final class AddJyhRefreshTask
	implements Runnable
{

	AddJyhRefreshTask(CGSJyhAddJYHActivity activity)
	{
		super();
		this.activity = activity;
	}

	public final void run()
	{
		activity.adapter.sellers.clear();
		activity.pageNum = 1;
		activity.loadFriends((new StringBuilder()).append(activity.pageNum).toString());
		activity.onLoad();
		activity.listView.setPullLoadEnable(true);
		activity.adapter.notifyDataSetChanged();
	}

	final CGSJyhAddJYHActivity activity;
}
