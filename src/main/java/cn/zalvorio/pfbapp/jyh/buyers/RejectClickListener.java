package cn.zalvorio.pfbapp.jyh.buyers;

import android.view.View;

/**
 * Rejects the request with the applyId fixed when the listener was built.
 */
final class RejectClickListener implements android.view.View.OnClickListener {

    final JyhBuyerAddBuyerHead head;
    private final String applyId;

    RejectClickListener(JyhBuyerAddBuyerHead jyhBuyerAddBuyerHead, String requestId)
    {
        super();
        head = jyhBuyerAddBuyerHead;
        applyId = requestId;
    }
    @Override
    public final void onClick(View view)
    {
        head.refuseRequest(applyId);
    }
}
