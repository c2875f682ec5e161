/*
 * Shows toasts for the discount screen according to the message code; any code other than 1, 2 or
 * 3 shows nothing.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class DiscountHandler extends Handler {
    final JYHMyDiscount discount;

    DiscountHandler(JYHMyDiscount discount) {
        this.discount = discount;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
        case 1:
            // These toasts use the application context, not the activity.
            Toast.makeText(this.discount.getApplicationContext(),
                    "", Toast.LENGTH_SHORT).show();
            break;
        case 2:
            Toast.makeText(this.discount.getApplicationContext(),
                    "", Toast.LENGTH_SHORT).show();
            break;
        // Code 3 shows msg.obj as text; StringBuilder.append turns a null obj into the text
        // "null".
        case 3:
            Toast.makeText(
                    this.discount.getApplicationContext(),
                    new StringBuilder().append(msg.obj)
                            .toString(), Toast.LENGTH_SHORT).show();

            break;
        }
    }
}
