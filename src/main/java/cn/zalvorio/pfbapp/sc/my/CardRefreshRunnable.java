/*
 * Restarts the card-send list from the first page. Items are emptied and currentPage reset to 1
 * before page 1 is requested. Loading then ends and load-more is re-enabled, since
 * CardListCallback turns it off on the last page.
 */
package cn.zalvorio.pfbapp.sc.my;

final class CardRefreshRunnable implements Runnable {
    final SCMyCardSendActivity activity;

    CardRefreshRunnable(SCMyCardSendActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.listAdapter.items.clear();
        activity.currentPage = 1;
        activity.loadPage(String.valueOf(activity.currentPage));
        SCMyCardSendActivity.finishLoading(this.activity);

        activity.listView.setPullLoadEnable(true);
        activity.listAdapter.notifyDataSetChanged();
    }
}
