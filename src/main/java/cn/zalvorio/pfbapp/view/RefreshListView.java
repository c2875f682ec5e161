package cn.zalvorio.pfbapp.view;

import android.content.Context;
import android.util.AttributeSet;

import cn.zalvorio.pfbapp.view.xlistview.XListView;
import cn.zalvorio.pfbapp.view.xlistview.XListViewListener;

/**
 * 带下拉刷新头和加载更多页脚的 ListView（即 XListView，页脚读“上拉加载更多”）。
 * Pulling down at the top and releasing past the threshold calls SelectionCallback.onConfirm()
 * until onRefreshComplete(); showing the last row calls onDismiss() until onLoadFinished().
 */
public class RefreshListView extends XListView implements XListViewListener {

	private SelectionCallback callback;

	public RefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs, "上拉加载更多", "松开刷新");
	}

	public void setCallback(SelectionCallback callback) {
		this.callback = callback;
		setXListViewListener(callback == null ? null : this);
	}

	public void onRefreshComplete() {
		stopRefresh();
	}

	public void onLoadFinished() {
		stopLoadMore();
	}

	@Override
	public void onRefresh() {
		callback.onConfirm();
	}

	@Override
	public void onLoadMore() {
		callback.onDismiss();
	}
}
