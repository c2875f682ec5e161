/*
 * Watches the field where the user types how much virtual balance to use on the pay screen. After
 * each edit it clamps the amount to both the virtual balance and the payable amount, writing the
 * clamped value back into the field. When the virtual-pay box is checked, it also stores and shows
 * what remains to pay. Only afterTextChanged does any work.
 */
package cn.zalvorio.pfbapp.cgs.order;

import android.text.Editable;
import android.text.TextWatcher;
import cn.zalvorio.pfbapp.utils.StringUtils;

/**
 * 当输入虚拟账户使用数目改变时调用
 */
final class PayAmountTextWatcher implements TextWatcher {
    final CGSOrderPayDetail payDetail;

    PayAmountTextWatcher(CGSOrderPayDetail payDetail) {
        this.payDetail = payDetail;
    }

    @Override
    public void afterTextChanged(Editable s) {
        int amount = 0;
        String payAmount = s.toString();
        // An empty field means no balance is used, so the remainder is the full payable amount.
        if (StringUtils.isEmpty(payAmount)) {
            if (payDetail.virtualCheck.isChecked()) {
                System.out.println("=========tempInt============"
                        + payDetail.payable);
                payDetail.payCountValue = payDetail.payable;
                payDetail.totalText.setText("剩余支付：" + payDetail.payable);
            }
        } else {
            try {
                // Text that is not a valid int, such as a number too large, becomes the largest
                // int so the clamps below cut it down.
                amount = Integer.parseInt(payAmount);
            } catch (NumberFormatException e) {
                amount = Integer.MAX_VALUE;
            }
            // This keeps the smaller of balance and payable. Example: with balance 50 and payable
            // 30, input 80 becomes 50, then 30; input 40 becomes 30 through the else branch.
            if (amount > payDetail.virtualBalance) {
                // Setting the text here runs this watcher again on the new value. The value is
                // already in range then, so the repeat pass stops.
                payDetail.virtualInput.setText("" + payDetail.virtualBalance);
                amount = payDetail.virtualBalance;
                if (amount > payDetail.payable) {
                    payDetail.virtualInput.setText("" + payDetail.payable);
                    amount = payDetail.payable;
                }
            } else if (amount > payDetail.payable) {
                payDetail.virtualInput.setText("" + payDetail.payable);
                amount = payDetail.payable;
            }
            if (payDetail.virtualCheck.isChecked()) {
                // Example: payable 30 and amount 10 leave 20 to pay.
                payDetail.payCountValue = payDetail.payable - amount;
                payDetail.totalText.setText("剩余支付：" + payDetail.payCountValue);
            }
        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
