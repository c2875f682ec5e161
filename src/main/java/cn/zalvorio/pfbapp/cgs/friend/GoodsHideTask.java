package cn.zalvorio.pfbapp.cgs.friend;

import android.view.View;

final class GoodsHideTask
	implements Runnable
{

	GoodsHideTask(CGSReadCXSPGoodsActivity activity1)
	{
		super();
		activity = activity1;
	}

	public final void run()
	{
		// Unlike GoodsLoadTask, this hides the footer before reloading.
		activity.footerController.setVisibility(View.GONE);
		activity.loadGoods();
	}

	final CGSReadCXSPGoodsActivity activity;
}
