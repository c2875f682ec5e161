package cn.zalvorio.pfbapp.jyh.sell;

final class DealHideLoadTask implements Runnable {
    final JYHOrderDealActivity activity;

    DealHideLoadTask(JYHOrderDealActivity dealActivity) {
        activity = dealActivity;
    }

    @Override
    public final void run() {
        // The loader state is updated before the data load begins.
        activity.loader.setVisibility(8);
        activity.loadData();
    }
}
