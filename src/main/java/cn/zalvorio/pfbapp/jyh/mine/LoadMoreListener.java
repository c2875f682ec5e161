/*
 * On load-more, it first resets the refresh view's state. Then, unless a load is already pending,
 * it moves the fragment to the next page and starts loading it.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import cn.zalvorio.pfbapp.view.listViewFrash.OnLoadMoreListener2;

final class LoadMoreListener implements OnLoadMoreListener2
{

	final InvestListFragment fragment;
	
	LoadMoreListener(InvestListFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public final void onLoadMore()
	{
		fragment.mRefreshView.setRefreshState(false, false);
		if(!fragment.mLoading)
		{
			fragment.mPageNum = fragment.mPageNum + 1;
			fragment.startLoading();
		}
			
	}
}
