package cn.zalvorio.pfbapp.jyh.buyers;

import android.view.View;

/**
 * Rejects the request from the buyer id fixed when the listener was built.
 */
final class RejectClickListener implements android.view.View.OnClickListener {

    final JyhBuyerAddBuyerHead head;
    private final String buyerId;

    RejectClickListener(JyhBuyerAddBuyerHead jyhbuyeraddbuyerhead, String s)
    {
        super();
        head = jyhbuyeraddbuyerhead;
        buyerId = s;
    }
    @Override
    public final void onClick(View view)
    {
        head.refuseRequest(buyerId);
    }
}
