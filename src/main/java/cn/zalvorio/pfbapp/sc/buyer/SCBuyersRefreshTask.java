/*
 * Refresh step for SCBuyersActivity. It empties the adapter's items, restarts at page 1 and
 * requests it, ends the list indicators and stamps the refresh time. It also re-enables load-more,
 * which the callback turns off on the last page.
 */
package cn.zalvorio.pfbapp.sc.buyer;

import java.text.SimpleDateFormat;
import java.util.Date;

final class SCBuyersRefreshTask implements Runnable {

	final SCBuyersActivity activity;

	SCBuyersRefreshTask(SCBuyersActivity owner) {
		activity = owner;
	}
	@Override
	public final void run() {
		activity.adapter.items.clear();
		activity.pageNum = 1;
		activity.loadPage(String.valueOf(activity.pageNum));
		activity.listView.stopRefresh();
		activity.listView.stopLoadMore();
		SimpleDateFormat dateFormat = new SimpleDateFormat("");
		Date date = new Date();
		activity.listView.setRefreshTime(dateFormat.format(date));
		activity.listView.setPullLoadEnable(true);
		activity.adapter.notifyDataSetChanged();
	}
}
