/*
 * Opens the card-send screen when the send button on the card screen is clicked; the card screen
 * is not finished, so it stays below.
 */
package cn.zalvorio.pfbapp.sc.my;

import android.content.Intent;
import android.view.View;

final class CardSendClickListener implements View.OnClickListener {
    final SCMyCardActivity activity;

    CardSendClickListener(SCMyCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity, SCMyCardSendActivity.class);
        activity.startActivity(intent);
    }
}
