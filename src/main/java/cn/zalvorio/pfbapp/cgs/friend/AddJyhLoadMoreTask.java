/*
 * Loads the next friend page by raising the activity's pageNum and passing it as a string to
 * loadFriends, then ends the load indicator and redraws.
 */
package cn.zalvorio.pfbapp.cgs.friend;

final class AddJyhLoadMoreTask
	implements Runnable
{

	AddJyhLoadMoreTask(CGSJyhAddJYHActivity activity)
	{
		super();
		this.activity = activity;
	}

	public final void run()
	{
		activity.pageNum = activity.pageNum + 1;
		activity.loadFriends((new StringBuilder()).append(activity.pageNum).toString());
		activity.onLoad();
		activity.adapter.notifyDataSetChanged();
	}

	final CGSJyhAddJYHActivity activity;
}
