/*
 * Sends a text message to each contact checked in list3. Every message carries the same link to
 * the current user's e-card page, built from the session user id.
 */
package cn.zalvorio.pfbapp.sc.my;

import android.view.View;

import cn.zalvorio.pfbapp.model.OrderInfo;
import cn.zalvorio.pfbapp.model.UserSession;

final class CardSendAllClickListener implements View.OnClickListener {
    final SCMyCardSendActivity activity;

    CardSendAllClickListener(SCMyCardSendActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        for (int i = 0; i < activity.list3.size(); i++) {
            String content = "http://service.example/ecard.jsp?userId=" + UserSession.getInstance().getUserId();
            // The recipient is the user id that CardListCallback stored in the item's note field.
            SCMyCardSendActivity.sendTextMessage(this.activity, ((OrderInfo) activity.list3.get(i)).getNote(), content);
        }
    }
}
