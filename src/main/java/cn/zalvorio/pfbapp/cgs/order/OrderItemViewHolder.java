/*
 * Holds the five views of one row so SuccessOrderAdapter can reuse a recycled row without finding
 * its views again.
 */
package cn.zalvorio.pfbapp.cgs.order;

import android.widget.ImageView;
import android.widget.TextView;

final class OrderItemViewHolder {
    TextView countView;
    TextView nameView;
    TextView priceView;
    TextView totalView;
    final CGSOrderSuccessFragmentDetail activity;
    ImageView imageView;

    private OrderItemViewHolder(CGSOrderSuccessFragmentDetail activity) {
        this.activity = activity;
    }

    /**
     * Package-visible way into the private constructor, used by SuccessOrderAdapter.
     */
    OrderItemViewHolder(CGSOrderSuccessFragmentDetail activity, byte unused) {
        this(activity);
    }
}
