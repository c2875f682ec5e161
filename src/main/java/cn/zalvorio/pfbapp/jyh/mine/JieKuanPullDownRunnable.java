/*
 * Calls setRefreshState(false, true) on the refresh view. Unless a load is pending, it then sets
 * pageNum to 1 and calls onLoadMore on JYHMyFinanceJiekuan.
 */
package cn.zalvorio.pfbapp.jyh.mine;

final class JieKuanPullDownRunnable implements Runnable {
	
	final JieKuanPullDownListener listener;
	
	JieKuanPullDownRunnable(JieKuanPullDownListener jieKuanPullDownListener) {
		listener = jieKuanPullDownListener;
	}

	public void run() {
		listener.jiekuan.refreshView.setRefreshState(false, true);
		if (!listener.jiekuan.loading) {
			listener.jiekuan.pageNum = 1;
			listener.jiekuan.onLoadMore();
		}
	}
}
