/*
 * Dialog listener for JYHMyFinanceJieKuanDetail that dismisses the screen's dialog on both confirm
 * and cancel. No other action follows either choice.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import cn.zalvorio.pfbapp.view.dialog.DialogListener;

final class JieKuanDetailDialogListener implements
		DialogListener {

	final JYHMyFinanceJieKuanDetail detail;

	JieKuanDetailDialogListener(
			JYHMyFinanceJieKuanDetail jYHMyFinanceJieKuanDetail) {
		detail = jYHMyFinanceJieKuanDetail;
	}

	@Override
	public void onConfirm() {
		detail.dialog.dismiss();
	}

	@Override
	public void onCancel() {
		detail.dialog.dismiss();
	}
}
