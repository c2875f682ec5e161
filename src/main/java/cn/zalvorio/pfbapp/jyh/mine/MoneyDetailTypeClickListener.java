package cn.zalvorio.pfbapp.jyh.mine;

import android.view.View;
import android.widget.AdapterView;

// 利率選擇監聽器
final class MoneyDetailTypeClickListener implements AdapterView.OnItemClickListener {
	final JYHMyFinanceMoneyDetail owner;

	MoneyDetailTypeClickListener(JYHMyFinanceMoneyDetail jYHMyFinanceMoneyDetail) {
		this.owner = jYHMyFinanceMoneyDetail;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		// position must be a valid index into rateOptions; the chosen text replaces the selector's text.
		this.owner.rateSelectorView.setText(this.owner.rateOptions[position]);
		this.owner.popupWindow.dismiss();
	}
}
