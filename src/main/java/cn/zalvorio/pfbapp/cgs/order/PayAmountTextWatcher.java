package cn.zalvorio.pfbapp.cgs.order;

import android.text.Editable;
import android.text.TextWatcher;
import cn.zalvorio.pfbapp.utils.StringUtils;

/**
 * 当输入虚拟账户使用数目改变时调用
 */
final class PayAmountTextWatcher implements TextWatcher {
    final CGSOrderPayDetail fragment;

    PayAmountTextWatcher(CGSOrderPayDetail payDetail) {
        this.fragment = payDetail;
    }

    /**
     * The typed amount is clamped to both virtualBalance and payable, and the rest is shown.
     * Example: balance 50, payable 30, typed 80 gives 30, with 0 remaining.
     */
    @Override
    public void afterTextChanged(Editable s) {
        int amount = 0;
        String payAmount = s.toString();
        // For empty input the full payable amount is shown, but only while virtualCheck is
        // checked.
        if (StringUtils.isEmpty(payAmount)) {
            if (fragment.virtualCheck.isChecked()) {
                System.out.println("=========tempInt============"
                        + fragment.payable);
                fragment.payCountValue = fragment.payable;
                fragment.totalText.setText("剩余支付：" + fragment.payable);
            }
        } else {
            try {
                amount = Integer.parseInt(payAmount);
            } catch (NumberFormatException e) {
                amount = Integer.MAX_VALUE;
            }
            if (amount > fragment.virtualBalance) {
                // setText runs this watcher again with the clamped value, which then passes
                // unchanged, so it stops after one more pass.
                fragment.virtualInput.setText("" + fragment.virtualBalance);
                amount = fragment.virtualBalance;
                if (amount > fragment.payable) {
                    fragment.virtualInput.setText("" + fragment.payable);
                    amount = fragment.payable;
                }
            } else if (amount > fragment.payable) {
                fragment.virtualInput.setText("" + fragment.payable);
                amount = fragment.payable;
            }
            if (fragment.virtualCheck.isChecked()) {
                fragment.payCountValue = fragment.payable - amount;
                fragment.totalText.setText("剩余支付：" + fragment.payCountValue);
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
