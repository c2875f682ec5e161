/*
 * Routes LoginActivity's button clicks by view id. Register opens RegisterActivity and closes the
 * login screen, forgot-password opens ForgetActivity on top of it, and login runs only when the
 * network is available and loginEnabled is set.
 */
package cn.zalvorio.pfbapp;

import android.content.Intent;
import android.view.View;

import cn.zalvorio.pfbapp.utils.StringUtils;

final class LoginClickListener implements View.OnClickListener {
    final LoginActivity activity;
    
    LoginClickListener(LoginActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.register_btn:
                intent.setClass(activity, RegisterActivity.class);
                activity.startActivity(intent);
                // Finishing here means backing out of registration does not return to login; the
                // forgot-password branch keeps it on the stack.
                activity.finish();
                break;
            case R.id.forgot_password_btn:
                intent.setClass(activity, ForgetActivity.class);
                activity.startActivity(intent);
                break;
            case R.id.login_button:
                if(StringUtils.isNetworkAvailable(activity)){
                    if(activity.loginEnabled){
                        LoginActivity.login(activity);
                    }
                }else{
                    // With no network the dialog is shown whatever loginEnabled holds.
                    activity.showNetworkDialog();
                }
                break;
        }
    }
}
