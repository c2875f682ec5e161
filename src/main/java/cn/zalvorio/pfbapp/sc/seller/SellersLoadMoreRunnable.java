/*
 * Loads the next page: bumps the activity's pageNum, requests that page, stops the loading
 * indicator and refreshes the adapter.
 */
package cn.zalvorio.pfbapp.sc.seller;

final class SellersLoadMoreRunnable extends java.lang.Object
  implements java.lang.Runnable
{
  final SCSellersActivity activity;

  SellersLoadMoreRunnable(SCSellersActivity activity)
  {
	  this.activity = activity;
  }

  public final void run()
  {
	  this.activity.pageNum = (1 + this.activity.pageNum);
	  this.activity.loadPage(String.valueOf(this.activity.pageNum));
	  SCSellersActivity.stopLoading(this.activity);
	  this.activity.adapter.notifyDataSetChanged();
  }
}
