/*
 * Handles a choice in the code popup. It stores the chosen codeName as areaName, shows it in the
 * selector, replaces the adapter's items with page 1 and closes the popup.
 */
package cn.zalvorio.pfbapp.cgs.goods;

import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

final class CuxiaoCodeItemClickListener implements AdapterView.OnItemClickListener {
	final CgsGoodsCuxiaoGoods goods;

	CuxiaoCodeItemClickListener(final CgsGoodsCuxiaoGoods goods) {
		this.goods = goods;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		this.goods.areaName = (String) ((Map) this.goods.popupItems.get(position)).get("codeName");
		this.goods.selectorText.setText(this.goods.areaName);
		this.goods.adapter.clear();
		// The assignment inside the argument resets page to 1 before loadGoods runs, so later
		// load-more steps count on from the first page.
		this.goods.adapter.addAll(this.goods.loadGoods(String
				.valueOf(this.goods.page = 1)));
		this.goods.popupWindow.dismiss();
	}
}
