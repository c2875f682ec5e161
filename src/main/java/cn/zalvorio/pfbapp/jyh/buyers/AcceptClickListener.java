package cn.zalvorio.pfbapp.jyh.buyers;

import android.view.View;

import cn.zalvorio.pfbapp.model.UserSession;

/**
 * Accepts a friend request from buyerId, using the relation value chosen on screen.
 */
final class AcceptClickListener implements android.view.View.OnClickListener {

    final JyhBuyerAddBuyerHead head;
    private final String buyerId;
    private final String userType;

    AcceptClickListener(JyhBuyerAddBuyerHead jyhbuyeraddbuyerhead, String s, String s1)
    {
        super();
        head = jyhbuyeraddbuyerhead;
        buyerId = s;
        userType = s1;
    }
    @Override
    public final void onClick(View view)
    {
        // The session user and relationValue are read at click time, so a toggle made just before
        // accepting is sent.
        String s = UserSession.getInstance().getUserId();
        String s1 = buyerId;
        head.agreeRequest(userType, s, s1, head.relationValue);
    }
}
