/*
 * Background task that waits one second, loads the next page of SCBuyersAdd while pages remain,
 * then refreshes the list on the UI thread.
 */
package cn.zalvorio.pfbapp.sc.buyer;

import android.os.AsyncTask;
import android.os.SystemClock;

final class SCBuyersAddRefreshTask2 extends AsyncTask {

	final SCBuyersAdd activity;

	SCBuyersAddRefreshTask2(SCBuyersAdd activity) {
		this.activity = activity;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		Object result = null;
		SystemClock.sleep(1000);
		// Example: pageNum 2 with totalPage 5 loads page "3"; when the two are equal, nothing is
		// loaded.
		if (this.activity.totalPage != this.activity.pageNum) {
			this.activity.pageNum++;
			String num = String.valueOf(this.activity.pageNum);
			this.activity.loadPage(num);
		}
		return result;
	}

	@Override
	protected final void onPostExecute(Object result) {
		// 刷新列表
		this.activity.adapter.notifyDataSetChanged();
		this.activity.listView.onLoadFinished();
		System.out.println("===============" + this.activity.items.size());
	}
}
