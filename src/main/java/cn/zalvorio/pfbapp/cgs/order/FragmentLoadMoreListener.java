/*
 * Load-more callback for the cart fragment. When the list reaches the bottom it updates the
 * pull-down view, then moves pageIndex to the next page and schedules a fetch, but only if no load
 * is already pending.
 */
package cn.zalvorio.pfbapp.cgs.order;

import cn.zalvorio.pfbapp.view.listViewFrash.OnLoadMoreListener;

/**
 * 滚动到底部加载回调
 */
final class FragmentLoadMoreListener implements OnLoadMoreListener {
    OrderSubmitFragment fragment;

    FragmentLoadMoreListener(OrderSubmitFragment orderSubmitFragment) {
        fragment = orderSubmitFragment;
    }

    public final void onLoadMore() {

        // 启动加载
        fragment.pullDownView.updateState(false, false);

        // 执行下一页加载
        if (!fragment.loading) {
            fragment.pageIndex += 1;
            fragment.scheduleFetch();

        }
    }
}
