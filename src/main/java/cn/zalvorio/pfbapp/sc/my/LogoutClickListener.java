/*
 * On click, finishes the my-page screen and opens the login screen; no session data is cleared by
 * this listener.
 */
package cn.zalvorio.pfbapp.sc.my;

import android.content.Intent;
import android.view.View;

import cn.zalvorio.pfbapp.LoginActivity;

final class LogoutClickListener implements View.OnClickListener {
    final SCMyActivity activity;

    LogoutClickListener(SCMyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivity(intent);
    }
}
