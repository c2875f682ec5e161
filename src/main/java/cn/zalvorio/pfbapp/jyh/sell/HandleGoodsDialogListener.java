/*
 * Buttons of the activity's payment dialog. Confirm and cancel both dismiss the dialog first, and
 * only confirm then submits the order through JyhSellHandleGoods.submitOrder.
 */
package cn.zalvorio.pfbapp.jyh.sell;

import cn.zalvorio.pfbapp.view.dialog.DialogListener;

final class HandleGoodsDialogListener implements DialogListener {
    final JyhSellHandleGoods handleActivity;

    HandleGoodsDialogListener(JyhSellHandleGoods goods) {
        handleActivity = goods;
    }

    @Override
    public final void onConfirm() {
        handleActivity.payDialog.dismiss();
        JyhSellHandleGoods.submitOrder(handleActivity);
    }

    @Override
    public final void onCancel() {
        handleActivity.payDialog.dismiss();
    }
}
