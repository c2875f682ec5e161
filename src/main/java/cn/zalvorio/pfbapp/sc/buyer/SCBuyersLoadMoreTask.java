/*
 * Load-more step for SCBuyersActivity. It advances pageNum and requests that page, then at once
 * ends the list's refresh and load-more indicators, stamps the refresh time and redraws. It does
 * not wait for the asynchronous reply that SCBuyersListCallback appends.
 */
package cn.zalvorio.pfbapp.sc.buyer;

import java.text.SimpleDateFormat;
import java.util.Date;

final class SCBuyersLoadMoreTask implements Runnable {
	final SCBuyersActivity activity;
	
	SCBuyersLoadMoreTask(SCBuyersActivity owner) {
		activity = owner;
	}
	@Override
	public final void run() {
		activity.pageNum++;
		activity.loadPage(String.valueOf(activity.pageNum));
		activity.listView.stopRefresh();
		activity.listView.stopLoadMore();
		SimpleDateFormat dateFormat = new SimpleDateFormat("");
		Date date = new Date();
		activity.listView.setRefreshTime(dateFormat.format(date));
		activity.adapter.notifyDataSetChanged();
	}
}
