package cn.zalvorio.pfbapp.jyh.mine;

import android.view.View;
import android.widget.AdapterView;

// 利率選擇監聽器
final class AddMoneyTypeClickListener implements AdapterView.OnItemClickListener {
	final JYHMyFinanceMoneyAddMoney owner;

	AddMoneyTypeClickListener(JYHMyFinanceMoneyAddMoney jYHMyFinanceMoneyAddMoney) {
		this.owner = jYHMyFinanceMoneyAddMoney;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		// position indexes rateOptions, so the dropdown entries must line up with that array.
		this.owner.rateTextView.setText(this.owner.rateOptions[position]);
		this.owner.rateDropdown.dismiss();
	}
}
