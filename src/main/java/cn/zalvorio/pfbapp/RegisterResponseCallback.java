/*
 * Handles the xUtils reply to the automatic login that RegisterActivity sends after a successful
 * registration. On a result of "0" it fills the UserSession singleton from the response and stores
 * the typed password and phone as credentials. It then logs into chat with the user id as both
 * arguments, loads chat conversations, opens CGSTabWidget and finishes registration. Any other
 * result, a null body or a parse error leaves the user on the register screen, and failures only
 * print.
 */
package cn.zalvorio.pfbapp;

import android.app.Activity;
import android.content.Intent;

import cn.zalvorio.pfbapp.cgs.CGSTabWidget;
import cn.zalvorio.pfbapp.chat.ChatUtil;
import cn.zalvorio.pfbapp.model.UserSession;

import com.easemob.chat.EMChatManager;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONObject;

final class RegisterResponseCallback extends RequestCallBack {
    
    final RegisterActivity activity;

    RegisterResponseCallback(RegisterActivity activity, Activity context) {
        super(context);
        this.activity = activity;
    }


    @Override
    public final void onFailure(HttpException error, String msg) {
        System.out.println("");
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onSuccess(ResponseInfo responseInfo) {
        Intent intent = new Intent();
        // The result is cast to String, so a text body is expected.
        if(responseInfo.result != null){
            try {
                JSONObject result = new JSONObject((String)responseInfo.result);
                    if (result.get("result").toString().equals("0")) {
                        System.out.println("===========本地登录成功============");
                        JSONObject user = result.getJSONObject("auUser");
                       
                      final  String id = user.get("userId").toString();
                         // Read without being kept; a missing isValid throws JSONException, which
                         // skips the rest through the catch.
                         user.get("isValid").toString();
                         UserSession session = UserSession.getInstance();

                        session.parseUser(result);
                         // Read from the register form, which still holds the values sent in the
                         // login request.
                         session.setPassword(activity.passwordInput.getText().toString());
                        session.setLoginName(activity.phoneInput.getText().toString());
                        
                        ChatUtil mChatUtil = new ChatUtil();
 	          	    	  mChatUtil.login2(id, id);
 	          	    	 EMChatManager.getInstance().loadAllConversations();

                        intent.setClass(activity, CGSTabWidget.class);
                        activity.startActivity(intent);
                	    activity.finish();
                       
                    }
            }   catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    
}
