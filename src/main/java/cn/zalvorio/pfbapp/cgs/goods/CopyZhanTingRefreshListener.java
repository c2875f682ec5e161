/*
 * Pull-to-refresh callback for CopyOfCgsGoodsZhanTingAcitivity. It defers the work by posting a
 * CopyZhanTingRefreshTask to the activity's refresh view rather than reloading inline.
 */
package cn.zalvorio.pfbapp.cgs.goods;

import cn.zalvorio.pfbapp.view.listViewFrash.OnRefreshListener2;

final class CopyZhanTingRefreshListener implements OnRefreshListener2 {
	final CopyOfCgsGoodsZhanTingAcitivity acitivity;

	CopyZhanTingRefreshListener(final CopyOfCgsGoodsZhanTingAcitivity activity) {
		this.acitivity = activity;
	}

	@Override
	public final void onRefresh() {
		this.acitivity.refreshView.post(new CopyZhanTingRefreshTask(this));
	}
}
