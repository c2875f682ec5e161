/*
 * Agrees to a friend request when tapped. It passes the request and buyer ids fixed at
 * construction, the current user id read from the session at tap time, and the owner screen's
 * current relation value.
 */
package cn.zalvorio.pfbapp.jyh.buyers;

import android.view.View;

import cn.zalvorio.pfbapp.model.UserSession;

final class AcceptClickListener implements android.view.View.OnClickListener {

    final JyhBuyerAddBuyerHead head;
    private final String buyerId;
    private final String applyId;

    AcceptClickListener(JyhBuyerAddBuyerHead jyhBuyerAddBuyerHead, String friendId, String requestId)
    {
        super();
        head = jyhBuyerAddBuyerHead;
        buyerId = friendId;
        applyId = requestId;
    }
    @Override
    public final void onClick(View view)
    {
        String userId = UserSession.getInstance().getUserId();
        String friendId = buyerId;
        head.agreeRequest(applyId, userId, friendId, head.relationValue);
    }
}
