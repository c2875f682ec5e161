package cn.zalvorio.pfbapp.jyh.goods;

import android.widget.RadioGroup;

final class GoodsAddRadioListener implements
		RadioGroup.OnCheckedChangeListener {
	final JYHGoodsAddActivity activity;

	GoodsAddRadioListener(JYHGoodsAddActivity jyhgoodsaddactivity) {
		this.activity = jyhgoodsaddactivity;
	}

	@Override
	public final void onCheckedChanged(RadioGroup radiogroup, int i) {
		// The first radio maps to "2" and the second to "1"; any other id leaves commClass
		// unchanged.
		if (i == activity.radioFirst.getId())
			activity.commClass = "2";
		else if (i == activity.radioSecond.getId())
			activity.commClass = "1";
		else if (i == activity.radioThird.getId())
			activity.commClass = "3";
	}
}
