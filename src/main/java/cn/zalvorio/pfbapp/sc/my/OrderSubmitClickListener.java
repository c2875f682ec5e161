/*
 * Handles the submit-order button of OrderSubmitFragment; a click only shows a short toast on the
 * fragment's activity and sends no order.
 */
package cn.zalvorio.pfbapp.sc.my;

import android.view.View;
import android.widget.Toast;

final class OrderSubmitClickListener implements View.OnClickListener {

    final OrderSubmitFragment fragment;

    OrderSubmitClickListener(OrderSubmitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        Toast.makeText(this.fragment.getActivity(), "提交订单", Toast.LENGTH_SHORT).show();

    }

}
