/*
 * Runnable that loadMore schedules on a Handler; running it calls refreshData, which fetches the
 * page and clears the loading flag.
 */
package cn.zalvorio.pfbapp.jyh.mine;

@SuppressWarnings("rawtypes")
final class IntentListLoadTask implements Runnable {
	IntentListLoadTask(IntentListFragment2 fragment) {
		this.fragment = fragment;
	}

	final IntentListFragment2 fragment;

	@Override
	public final void run() {
		this.fragment.refreshData();
	}
}
