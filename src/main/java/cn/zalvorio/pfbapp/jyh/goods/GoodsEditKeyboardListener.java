/*
 * Hides the soft keyboard on the goods-edit screen, using the window token of the view that was
 * clicked.
 */
package cn.zalvorio.pfbapp.jyh.goods;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class GoodsEditKeyboardListener implements View.OnClickListener {
	final JYHGoodsEditActivity activity;

	GoodsEditKeyboardListener(final JYHGoodsEditActivity goodsEditActivity) {
		this.activity = goodsEditActivity;
	}

	/**
	 * "input_method" is the input-method service name, and flag 0 asks for no special hide
	 * behaviour.
	 */
	@Override
	public final void onClick(View view) {
		((InputMethodManager) activity
				.getSystemService("input_method"))
				.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}
}
