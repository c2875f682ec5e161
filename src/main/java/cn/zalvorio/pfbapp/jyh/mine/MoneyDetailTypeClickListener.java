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
	public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
		// i must be a valid index into rateOptions; the chosen text replaces the selector's text.
		this.owner.rateSelectorView.setText(this.owner.rateOptions[i]);
		this.owner.popupWindow.dismiss();
	}
}
