/*
 * Shows wallet records by filling in the hooks of AccountRecordActivity. The constructor passes a
 * record-type key and a title. The overrides supply the adapter, the item clearing and appending,
 * the reload tasks and the refresh and load-more listeners, each built around this activity.
 */
package cn.zalvorio.pfbapp.cgs.myselfe;

import java.util.ArrayList;

/**
 * 钱包充值/扣款记录，分页加载。
 */
public class CGSMyWangCaiMyWalletRecode extends AccountRecordActivity<WalletRecodeAdapter> {

	public CGSMyWangCaiMyWalletRecode() {
		super("accountVirtual", "充值记录");
	}

	@Override
	WalletRecodeAdapter newAdapter(ArrayList records) {
		return new WalletRecodeAdapter(this, records);
	}

	@Override
	void clearItems() {
		adapter.clearItems();
	}

	@Override
	void addItems(ArrayList records) {
		// Appends to the adapter's current items rather than replacing them, so paging adds to the
		// list and clearItems() resets it.
		adapter.addItems(records);
	}

	@Override
	Runnable reloadTask() {
		return new WalletRecodeReloadTask(this);
	}

	@Override
	Runnable hideAndReloadTask() {
		return new WalletRecodeHideAndReloadTask(this);
	}

	@Override
	void setListeners() {
		listView.setOnRefreshListener(new WalletRecodeRefreshListener(this), 2002);
		listView.setOnLoadMoreListener(new WalletRecodeLoadMoreListener(this));
	}
}
