package cn.zalvorio.pfbapp.cgs.order;

import android.text.Editable;
import android.text.TextWatcher;
import cn.zalvorio.pfbapp.utils.StringUtils;

/**
 * 当输入虚拟账户使用数目改变时调用
 */
final class PayAmountTextWatcher implements TextWatcher {
    final CGSOrderPayDetail fragment;

    PayAmountTextWatcher(CGSOrderPayDetail cgsorderpaydetail) {
        this.fragment = cgsorderpaydetail;
    }

    /**
     * The typed amount is clamped to both virtualBalance and payable, and the rest is shown.
     * Example: balance 50, payable 30, typed 80 gives 30, with 0 remaining.
     */
    @Override
    public void afterTextChanged(Editable arg0) {
        int tempInt1 = 0;
        String payAmount = arg0.toString();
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
                tempInt1 = Integer.parseInt(payAmount);
            } catch (NumberFormatException e) {
                tempInt1 = Integer.MAX_VALUE;
            }
            if (tempInt1 > fragment.virtualBalance) {
                // setText runs this watcher again with the clamped value, which then passes
                // unchanged, so it stops after one more pass.
                fragment.virtualInput.setText("" + fragment.virtualBalance);
                tempInt1 = fragment.virtualBalance;
                if (tempInt1 > fragment.payable) {
                    fragment.virtualInput.setText("" + fragment.payable);
                    tempInt1 = fragment.payable;
                }
            } else if (tempInt1 > fragment.payable) {
                fragment.virtualInput.setText("" + fragment.payable);
                tempInt1 = fragment.payable;
            }
            if (fragment.virtualCheck.isChecked()) {
                fragment.payCountValue = fragment.payable - tempInt1;
                fragment.totalText.setText("剩余支付：" + fragment.payCountValue);
            }
        }

    }

    @Override
    public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                  int arg3) {

    }

    @Override
    public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

    }
}
