package cn.zalvorio.pfbapp.cgs.friend;

/**
 * Only ends the load-more state and leaves the footer visible.
 */
final class GoodsLoadTask
	implements Runnable
{

	GoodsLoadTask(CGSReadCXSPGoodsActivity activity1)
	{
		super();
		activity = activity1;
	}

	public final void run()
	{
		activity.finishLoadMore();
	}

	final CGSReadCXSPGoodsActivity activity;
}
