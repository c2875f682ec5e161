package cn.zalvorio.pfbapp.jyh.mine;

import android.widget.Toast;

import cn.zalvorio.pfbapp.view.dialog.DialogListener;

final class RechargeDialogListener implements DialogListener {

  RechargeDialogListener(JYHMyWangCaiVIP jyhMyWangCaiVIP) {
    vip = jyhMyWangCaiVIP;
  }

  @Override
  public final void onCancel() {
    vip.confirmDialog.dismiss();
  }

  @Override
  public final void onConfirm() {
    // Submits only when rechargeNeeded is 0; otherwise confirming just closes the dialog. The
    // dialog is dismissed on every path.
    if (vip.rechargeNeeded == 0)
      if (vip.submitVip().equals("0")) {
        Toast.makeText(vip, "\u5145\u503C\u6210\u529F", Toast.LENGTH_SHORT).show();
        vip.finish();
      } else {
        Toast.makeText(vip, "\u5145\u503C\u5931\u8D25", Toast.LENGTH_SHORT).show();
      }
    vip.confirmDialog.dismiss();
  }

  final JYHMyWangCaiVIP vip;
}
