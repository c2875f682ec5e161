/*
 * Waits 1.5 seconds off the UI thread, then tells the owning SCBuyersAdd's RefreshListView that
 * refreshing is complete.
 */
package cn.zalvorio.pfbapp.sc.buyer;

import android.os.AsyncTask;
import android.os.SystemClock;

final class SCBuyersAddRefreshTask extends
		AsyncTask {
	

	final SCBuyersAdd activity;

	SCBuyersAddRefreshTask(
			SCBuyersAdd owner) {
		super();
		activity = owner;
	}

	@Override
	protected final Object doInBackground(Object params[]) {
		SystemClock.sleep(1500L);
		return null;
	}

	@Override
	protected final void onPostExecute(Object result) {
		activity.listView.onRefreshComplete();
	}
}
