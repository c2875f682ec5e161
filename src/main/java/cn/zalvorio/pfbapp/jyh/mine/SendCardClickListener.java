/*
 * Starts one sendCard per profile in the card screen's selectedCards, each addressed to that
 * profile's getAddress() and carrying the current user's id as text.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import android.view.View;

import cn.zalvorio.pfbapp.model.ProfileInfo;
import cn.zalvorio.pfbapp.model.UserSession;

final class SendCardClickListener implements View.OnClickListener {
    final JYHMyCardSendCard card;

    SendCardClickListener(JYHMyCardSendCard card) {
        this.card = card;
    }

    @Override
    public final void onClick(View v) {
        // An empty selection sends nothing; the message text is rebuilt on each pass but is the
        // same for every card.
        for (int i = 0; i < this.card.selectedCards.size(); i++) {
            String msg = new StringBuilder()
                    .append(UserSession.getInstance()
                            .getUserId()).toString();
            this.card.sendCard(((ProfileInfo) this.card.selectedCards.get(i))
                    .getAddress(), msg);
        }
    }
}
