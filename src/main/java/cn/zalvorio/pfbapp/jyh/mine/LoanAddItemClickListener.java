/*
 * Fills the business type field of JYHMyJieKuanAdd with the rateOptions entry at the tapped
 * position, then closes its popup. The position indexes rateOptions directly, so the list must
 * have no more rows than that array.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import android.view.View;
import android.widget.AdapterView;

final class LoanAddItemClickListener implements AdapterView.OnItemClickListener {
	LoanAddItemClickListener(JYHMyJieKuanAdd activity) {
		this.activity = activity;
	}

	final JYHMyJieKuanAdd activity;

	@Override
	public final void onItemClick(AdapterView adapterView, View view,
			int position, long id) {
		this.activity.businessTypeView
				.setText(this.activity.rateOptions[position]);
		this.activity.popupWindow.dismiss();
	}
}
