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
		// Unlike GoodsLoadTask, this hides the footer before ending load more.
		activity.footerController.setVisibility(8);
		activity.finishLoadMore();
	}

	final CGSReadCXSPGoodsActivity activity;
}
