/*
 * Reloads from page one: clears the adapter items, resets pageNum, requests page 1, stops the
 * loading indicator and re-enables pull-to-load, which the load callback disables on the last
 * page.
 */
package cn.zalvorio.pfbapp.sc.seller;

final class SellersRefreshRunnable extends java.lang.Object
  implements java.lang.Runnable
{
  final SCSellersActivity activity;

  SellersRefreshRunnable(SCSellersActivity activity)
  {
	  this.activity = activity;
  }

  public final void run()
  {
	    this.activity.adapter.items.clear();
	    this.activity.pageNum = 1;
	    this.activity.loadPage(String.valueOf(this.activity.pageNum));
	    SCSellersActivity.stopLoading(this.activity);
	    this.activity.listView.setPullLoadEnable(true);
	    this.activity.adapter.notifyDataSetChanged();
	  }
}
