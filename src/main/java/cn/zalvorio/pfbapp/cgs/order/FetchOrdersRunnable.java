/*
 * Runnable that calls fetchOrders on the fragment it was built with; scheduleFetch posts it with a
 * one-second delay.
 */
package cn.zalvorio.pfbapp.cgs.order;

/**
 * 加载任务
 */
final class FetchOrdersRunnable implements Runnable {
    OrderSubmitFragment fragment;

    FetchOrdersRunnable(OrderSubmitFragment orderSubmitFragment) {
        fragment = orderSubmitFragment;
    }

    public final void run() {
        fragment.fetchOrders();
    }
}
