/*
 * Handles a tap in the bank list popup of JYHMyWangCaiBankAdd. It copies the chosen bank name into
 * the bank-type field and then closes the popup.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

final class BankItemClickListener implements OnItemClickListener{
	final JYHMyWangCaiBankAdd activity;
	
	BankItemClickListener(JYHMyWangCaiBankAdd activity) {
		this.activity = activity;
	}
	public void onItemClick(AdapterView<?> parent,
			View view, int position, long id) {
		// The position indexes bankNames directly, so the list rows must follow that array's
		// order.
		activity.bankTypeView
				.setText(activity.bankNames[position]);
		activity.bankPopup.dismiss();
	}
}
