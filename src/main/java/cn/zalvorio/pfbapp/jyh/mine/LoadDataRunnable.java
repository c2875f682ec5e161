/*
 * A delayed task posted by startLoading. When it runs, it calls loadPage on the fragment.
 */
package cn.zalvorio.pfbapp.jyh.mine;

final class LoadDataRunnable implements Runnable
{

	final InvestListFragment fragment;
	
	LoadDataRunnable(InvestListFragment fragment) {
		this.fragment = fragment;
	}
	
	public void run()
	{
		fragment.loadPage();
	}

}
