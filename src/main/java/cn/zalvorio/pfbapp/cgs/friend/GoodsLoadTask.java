package cn.zalvorio.pfbapp.cgs.friend;

/**
 * Loads the next page once the load-more delay has passed.
 */
final class GoodsLoadTask
	implements Runnable
{

	GoodsLoadTask(CGSReadCXSPGoodsActivity activity)
	{
		super();
		this.activity = activity;
	}

	public final void run()
	{
		activity.loadGoods();
	}

	final CGSReadCXSPGoodsActivity activity;
}
