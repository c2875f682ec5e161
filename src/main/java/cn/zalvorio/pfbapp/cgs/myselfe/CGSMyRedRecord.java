/*
 * Binds the shared paged-record screen to the bonus account: it passes "accountBonus" and its
 * title up and supplies RedRecordAdapter and the red-record tasks and listeners, each built with
 * this Activity. Item changes go through the adapter's own clearItems and addItems.
 */
package cn.zalvorio.pfbapp.cgs.myselfe;

import java.util.ArrayList;

/**
 * 红包获得/抵用记录，分页加载。
 */
public class CGSMyRedRecord extends AccountRecordActivity<RedRecordAdapter> {

	public CGSMyRedRecord() {
		super("accountBonus", "红包记录");
	}

	@Override
	RedRecordAdapter newAdapter(ArrayList records) {
		return new RedRecordAdapter(this, records);
	}

	@Override
	void clearItems() {
		adapter.clearItems();
	}

	@Override
	void addItems(ArrayList records) {
		adapter.addItems(records);
	}

	@Override
	Runnable reloadTask() {
		return new RedRecordReloadTask(this);
	}

	@Override
	Runnable hideAndReloadTask() {
		return new RedRecordHideAndReloadTask(this);
	}

	@Override
	void setListeners() {
		listView.setOnRefreshListener(new RedRecordRefreshListener(this), 2003);
		listView.setOnLoadMoreListener(new RedRecordLoadMoreListener(this));
	}
}
