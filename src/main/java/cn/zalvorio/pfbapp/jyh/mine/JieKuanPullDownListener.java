/*
 * Answers a pull-down on the JYHMyFinanceJiekuan list by posting a JieKuanPullDownRunnable to its
 * refresh view's message queue.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import cn.zalvorio.pfbapp.view.listViewFrash.OnRefreshListener2;

final class JieKuanPullDownListener implements OnRefreshListener2 {
	
	final JYHMyFinanceJiekuan jiekuan;
	
	JieKuanPullDownListener(JYHMyFinanceJiekuan jYHMyFinanceJiekuan) {
		jiekuan = jYHMyFinanceJiekuan;
	}

	@Override
	public void onRefresh() {
		jiekuan.refreshView.post(new JieKuanPullDownRunnable(this));
	}
}
