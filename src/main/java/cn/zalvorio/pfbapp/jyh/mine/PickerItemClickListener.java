/*
 * Sets the rate text of JYHMyJiekuanJkDetail from rateOptions at the tapped position, then closes
 * its popup. The list rows must follow the order of rateOptions.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

final class PickerItemClickListener implements OnItemClickListener {

	final JYHMyJiekuanJkDetail detail;

	PickerItemClickListener(JYHMyJiekuanJkDetail detail) {
		this.detail = detail;
	}

	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		this.detail.rateTextView.setText(detail.rateOptions[position]);
		this.detail.popupWindow.dismiss();
	}
}
