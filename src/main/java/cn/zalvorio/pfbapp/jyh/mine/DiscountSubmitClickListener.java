/*
 * Guards submitDiscountCode. The entered code is first checked for emptiness and then compared
 * with the signed-in user's identity code. Only a code that passes both checks is submitted.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import android.view.View;
import android.widget.Toast;

import cn.zalvorio.pfbapp.model.UserSession;
import cn.zalvorio.pfbapp.utils.StringUtils;

/**
 * 推荐码提交按钮单击事件监听器
 */
final class DiscountSubmitClickListener implements
        View.OnClickListener {
    final JYHMyDiscount discount;

    DiscountSubmitClickListener(
            JYHMyDiscount discount) {
        this.discount = discount;
    }

    @Override
    public final void onClick(View v) {
        // The empty case is decided by StringUtils.isEmpty, and it stops with a toast before any
        // comparison is made.
        if (StringUtils.isEmpty(discount.codeEdit
                .getText().toString())) {
            Toast.makeText(this.discount,
                    "",
                    Toast.LENGTH_SHORT).show();

        } else if (discount.codeEdit.getText()
                .toString()
                .equals(UserSession.getInstance()
                        .getIdentityCode())) {
            // Entering your own identity code is rejected with an input-error toast. The
            // comparison is exact, so a code that differs only in case or spaces passes.
            Toast.makeText(this.discount,
                    "推荐码输入有误",
                    Toast.LENGTH_SHORT).show();
        } else {
            this.discount.submitDiscountCode();
        }
    }
}
