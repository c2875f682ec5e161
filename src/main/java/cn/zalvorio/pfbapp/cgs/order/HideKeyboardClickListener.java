/*
 * Click listener for the pay detail screen that hides the soft keyboard when a view is tapped,
 * using the window token of the tapped view.
 */
package cn.zalvorio.pfbapp.cgs.order;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 隐藏键盘
 */
final class HideKeyboardClickListener implements View.OnClickListener {
    final CGSOrderPayDetail payDetail;

    HideKeyboardClickListener(CGSOrderPayDetail payDetail) {
        this.payDetail = payDetail;
    }

    @Override
    public void onClick(View v) {
        // Any view in the keyboard's window gives a usable token, so the clicked view is enough.
        InputMethodManager imm = (InputMethodManager) payDetail.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // 隐藏软键盘
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

}
