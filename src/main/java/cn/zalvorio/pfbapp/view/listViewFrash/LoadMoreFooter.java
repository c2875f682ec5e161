package cn.zalvorio.pfbapp.view.listViewFrash;

import android.view.View;

/**
 * 页面上的加载提示：footerView 在加载时显示、加载完隐藏；点击 actionView 重新加载
 * （调用 OnRefreshListener.onRefresh()）。两个视图都来自调用方的布局。
 */
public class LoadMoreFooter implements View.OnClickListener {

	private final View footerView;
	private OnRefreshListener listener;

	public LoadMoreFooter(View footerView, View actionView) {
		this.footerView = footerView;
		actionView.setOnClickListener(this);
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
		this.listener = listener;
	}

	public void setVisibility(int visibility) {
		footerView.setVisibility(visibility);
	}

	/** 显示加载提示 */
	public void showLoading() {
		footerView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onClick(View v) {
		if (listener != null) {
			listener.onRefresh();
		}
	}
}
