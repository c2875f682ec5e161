/*
 * Passes each filter selection to the static JYHGoodsAddActivity.updateTab, together with the
 * activity and its typePopup.
 */
package cn.zalvorio.pfbapp.jyh.goods;

import cn.zalvorio.pfbapp.expandtabview.FilterSelectListener;

final class GoodsAddSelectListener implements FilterSelectListener {
	final JYHGoodsAddActivity activity;

	GoodsAddSelectListener(JYHGoodsAddActivity goodsAddActivity) {
		this.activity = goodsAddActivity;
	}

	// 获取选择
	@Override
	public final void onFilterSelected(String typeString) {
		// The selected string is forwarded unchanged.
		JYHGoodsAddActivity.updateTab(activity, activity.typePopup,
				typeString);
	}
}
