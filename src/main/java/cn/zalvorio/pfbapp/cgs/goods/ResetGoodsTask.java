package cn.zalvorio.pfbapp.cgs.goods;

import android.view.View;

final class ResetGoodsTask implements Runnable {
	final GoodsListFragment fragment;

	ResetGoodsTask(GoodsListFragment outer) {
		this.fragment = outer;
	}

	@Override
	public final void run() {
		fragment.footerHelper.setVisibility(View.GONE);
		fragment.loadData();
	}
}
