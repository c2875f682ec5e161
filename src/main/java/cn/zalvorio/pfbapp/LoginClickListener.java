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
            case R.id.register:
                intent.setClass(activity, RegisterActivity.class);
                activity.startActivity(intent);
                activity.finish();
                break;
            case R.id.forget:
                intent.setClass(activity, ForgetActivity.class);
                activity.startActivity(intent);
                break;
            case R.id.login:
                if(StringUtils.isNetworkAvailable(activity)){
                    if(activity.loginEnabled){
                        activity.doLogin();
                    }
                }else{
                    activity.showNetworkDialog();
                }
                break;
        }
    }
}
