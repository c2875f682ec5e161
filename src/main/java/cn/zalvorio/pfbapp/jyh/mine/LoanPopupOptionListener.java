package cn.zalvorio.pfbapp.jyh.mine;

import android.content.Intent;
import android.view.View;

final class LoanPopupOptionListener implements View.OnClickListener {
	private final int index;

	LoanPopupOptionListener(LoanAddPopupWindow popup, int index) {
		this.popup = popup;
		this.index = index;
	}

	final LoanAddPopupWindow popup;

	/**
	 * Opens the gallery; the picked image comes back to onActivityResult under index.
	 */
	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setType("image/*");
		popup.activity.startActivityForResult(intent, this.index);
		popup.dismiss();
	}
}
