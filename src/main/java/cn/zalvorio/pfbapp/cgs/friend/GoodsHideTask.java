package cn.zalvorio.pfbapp.cgs.friend;

import android.view.View;

final class GoodsHideTask
	implements Runnable
{

	GoodsHideTask(CGSReadCXSPGoodsActivity activity)
	{
		super();
		this.activity = activity;
	}

	public final void run()
	{
		// Unlike GoodsLoadTask, this hides the footer before reloading.
		activity.footerController.setVisibility(View.GONE);
		activity.loadGoods();
	}

	final CGSReadCXSPGoodsActivity activity;
}
