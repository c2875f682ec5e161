/*
 * Sends to every profile ticked on the search screen, making one sendCard call per selected entry
 * with that entry's address as the target.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import android.view.View;

import cn.zalvorio.pfbapp.model.ProfileInfo;
import cn.zalvorio.pfbapp.model.UserSession;

final class SearchSendClickListener implements View.OnClickListener {
    final JYHMyCardSendCardSearch search;

    SearchSendClickListener(
            JYHMyCardSendCardSearch search) {
        this.search = search;
    }

    @Override
    public final void onClick(View v) {
        for (int i = 0; i < this.search.selectedCards.size(); i++) {
            // The message body is the current user's id as text; StringBuilder turns a null id
            // into the text "null".
            String msg = new StringBuilder()
                    .append(UserSession.getInstance()
                            .getUserId()).toString();
            this.search.sendCard(((ProfileInfo) this.search.selectedCards
                    .get(i)).getAddress(), msg);
        }
    }
}
