package cn.zalvorio.pfbapp.jyh.goods;

import android.widget.RadioGroup;

final class GoodsEditRadioListener implements
		RadioGroup.OnCheckedChangeListener {
	final JYHGoodsEditActivity activity;

	GoodsEditRadioListener(JYHGoodsEditActivity jyhgoodseditactivity) {
		this.activity = jyhgoodseditactivity;
	}

	@Override
	public final void onCheckedChanged(RadioGroup radiogroup, int i) {
		// Ids map to codes out of order: first "2", second "1", third "3"; other ids change
		// nothing.
		if (i == activity.classOneRadio.getId())
			activity.commClass = "2";
		else if (i == activity.classTwoRadio.getId())
			activity.commClass = "1";
		else if (i == activity.classThreeRadio.getId())
			activity.commClass = "3";
	}
}
