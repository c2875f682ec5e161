/*
 * Closes the AddJieKuanPopupWindow it was built with whenever the view it is attached to is
 * clicked.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import android.view.View;
import android.view.View.OnClickListener;

final class DialogDismissListener implements OnClickListener {

	final AddJieKuanPopupWindow popup;
	
	DialogDismissListener(AddJieKuanPopupWindow pop) {
		popup = pop;
	}

	public final void onClick(View v) {
		this.popup.dismiss();
	}

}
