package cn.zalvorio.pfbapp.cgs.order;

final class OrderHandleLoadMoreRunnable implements Runnable {
    final CGSOrderHandleActivity activity;

    OrderHandleLoadMoreRunnable(CGSOrderHandleActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        // When totalPages equals currentPage, load-more is disabled and no request is sent. Otherwise
        // the next page is fetched.
        if(this.activity.totalPages == this.activity.currentPage) {
            this.activity.listView.setPullLoadEnable(false);
            return;
        }

        this.activity.currentPage = this.activity.currentPage + 1;
        this.activity.loadPage(String.valueOf(this.activity.currentPage));

        CGSOrderHandleActivity.onLoad(this.activity);

        this.activity.adapter.notifyDataSetChanged();
    }
}
