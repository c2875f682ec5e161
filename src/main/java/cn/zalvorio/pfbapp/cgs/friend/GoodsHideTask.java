package cn.zalvorio.pfbapp.cgs.friend;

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
		activity.footerController.setVisibility(8);
		activity.loadGoods();
	}

	final CGSReadCXSPGoodsActivity activity;
}
