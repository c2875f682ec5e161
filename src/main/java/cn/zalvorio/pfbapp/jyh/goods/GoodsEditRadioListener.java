/*
 * Sets the goods-edit screen's commClass code from the checked radio button.
 */
package cn.zalvorio.pfbapp.jyh.goods;

import android.widget.RadioGroup;

final class GoodsEditRadioListener implements
		RadioGroup.OnCheckedChangeListener {
	final JYHGoodsEditActivity activity;

	GoodsEditRadioListener(JYHGoodsEditActivity goodsEditActivity) {
		this.activity = goodsEditActivity;
	}

	@Override
	public final void onCheckedChanged(RadioGroup group, int checkedId) {
		// The mapping is the same as on the add screen: the first button gives "2", the second "1"
		// and the third "3". An unknown id keeps the current value.
		if (checkedId == activity.classOneRadio.getId())
			activity.commClass = "2";
		else if (checkedId == activity.classTwoRadio.getId())
			activity.commClass = "1";
		else if (checkedId == activity.classThreeRadio.getId())
			activity.commClass = "3";
	}
}
