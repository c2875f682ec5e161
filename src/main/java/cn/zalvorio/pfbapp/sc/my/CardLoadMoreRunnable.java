/*
 * Loads the next page of the card-send list; with currentPage 1 it requests page 2. It then ends
 * the list's loading state and refreshes the adapter.
 */
package cn.zalvorio.pfbapp.sc.my;

final class CardLoadMoreRunnable implements Runnable {
    final SCMyCardSendActivity activity;

    CardLoadMoreRunnable(SCMyCardSendActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.loadPage(String.valueOf(activity.currentPage + 1));
        SCMyCardSendActivity.finishLoading(this.activity);

        activity.listAdapter.notifyDataSetChanged();
    }
}
