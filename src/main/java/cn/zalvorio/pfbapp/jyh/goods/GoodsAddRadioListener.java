/*
 * Sets the goods-add screen's commClass code from whichever radio button is checked.
 */
package cn.zalvorio.pfbapp.jyh.goods;

import android.widget.RadioGroup;

final class GoodsAddRadioListener implements
		RadioGroup.OnCheckedChangeListener {
	final JYHGoodsAddActivity activity;

	GoodsAddRadioListener(JYHGoodsAddActivity goodsAddActivity) {
		this.activity = goodsAddActivity;
	}

	@Override
	public final void onCheckedChanged(RadioGroup group, int checkedId) {
		// The codes are not in button order: the first button gives "2", the second "1" and the
		// third "3". Any other id leaves commClass unchanged.
		if (checkedId == activity.radioFirst.getId())
			activity.commClass = "2";
		else if (checkedId == activity.radioSecond.getId())
			activity.commClass = "1";
		else if (checkedId == activity.radioThird.getId())
			activity.commClass = "3";
	}
}
