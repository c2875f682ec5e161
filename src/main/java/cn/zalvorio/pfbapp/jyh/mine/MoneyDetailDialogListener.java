/*
 * Dialog callbacks for JYHMyJieKMoneyDetail; both confirm and cancel just dismiss its tipPopup, so
 * neither choice starts any further action here.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import cn.zalvorio.pfbapp.view.dialog.DialogListener;

final class MoneyDetailDialogListener implements DialogListener {
	MoneyDetailDialogListener(JYHMyJieKMoneyDetail detail) {
		this.detail = detail;
	}

	final JYHMyJieKMoneyDetail detail;

	@Override
	public final void onConfirm() {
		this.detail.tipPopup.dismiss();
	}

	@Override
	public final void onCancel() {
		this.detail.tipPopup.dismiss();
	}
}
