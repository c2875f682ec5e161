/*
 * Handles the reply to the saved-credential login sent by LogoActivity.autoLogin and chooses the
 * next screen. On success it stores the user in UserSession, logs into the chat service with the
 * user id and loads conversations, then routes by the issys role value. A network failure, a
 * result other than "0", or any exception while parsing opens LoginActivity instead. Each branch
 * that navigates also finishes LogoActivity, so back does not return to the splash.
 */
package cn.zalvorio.pfbapp.logoview;

import android.app.Activity;
import android.content.Intent;

import cn.zalvorio.pfbapp.LoginActivity;
import cn.zalvorio.pfbapp.cgs.CGSTabWidget;
import cn.zalvorio.pfbapp.chat.ChatUtil;
import cn.zalvorio.pfbapp.jyh.JYHTabWidget;
import cn.zalvorio.pfbapp.jyh.JYHToActivity;
import cn.zalvorio.pfbapp.model.UserSession;
import cn.zalvorio.pfbapp.sc.SCTabWidget;
import cn.zalvorio.pfbapp.trz.TZRTabWidget;

import com.easemob.chat.EMChatManager;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONObject;

final class LoginCallBack extends RequestCallBack{
	
	/**
	 * Source of the saved userName and userPwd, and the place where the parsed role is stored;
	 * autoLogin sets the credentials before sending the request.
	 */
	final LogoActivity logoActivity;
	
	LoginCallBack(LogoActivity logoActivity, Activity activity){
		super(activity);
		this.logoActivity = logoActivity;
	}
	
	@Override
	public final void onFailure(HttpException error, String msg) {
		Intent intent = new Intent(logoActivity, LoginActivity.class);
		logoActivity.startActivity(intent);
		logoActivity.finish();
	}

	@Override
	public final void onStart() {
		
	}

	@Override
	public final void onSuccess(ResponseInfo responseInfo) {
		JSONObject json;
		Intent intent = new Intent();

		// A null result opens no screen and leaves LogoActivity in place.
		if (null != responseInfo.result) {
			try {
				json = new JSONObject((String) responseInfo.result);
				// Missing keys or non-JSON text throw JSONException, which the catch below turns
				// into a return to LoginActivity.
				if(json.get("result").toString().equals("0")){
					//登录成功
					System.out.println("===========本地登录成功============");
					
					JSONObject auUser= json.getJSONObject("auUser");
					logoActivity.role = auUser.get("issys").toString();
					
					String userId = auUser.get("userId").toString();
					String isValid = auUser.get("isValid").toString();
					
					// Session setup and chat login run before role routing, so they happen even
					// when the role is unknown and LoginActivity is opened.
					UserSession.getInstance().parseUser(json);
					
					UserSession.getInstance().setPassword(logoActivity.userPwd);

					//用户名
					UserSession.getInstance().setLoginName(logoActivity.userName);
					
					//imlogin
					ChatUtil chatUtil = new ChatUtil();
					chatUtil.login2(userId,userId);
					
					EMChatManager.getInstance().loadAllConversations();
					
					// Roles map as follows: 1 or 2 go to SCTabWidget; 3 or 4 go to JYHTabWidget
					// when isValid is "1" and to JYHToActivity otherwise; 5 goes to CGSTabWidget;
					// 6 or 7 go to TZRTabWidget; anything else goes to LoginActivity. For example,
					// issys "4" with isValid "0" opens JYHToActivity carrying userId, userName and
					// userPwd.
					if (logoActivity.role.equals("1")||logoActivity.role.equals("2")) {
						intent.setClass(logoActivity, SCTabWidget.class);
						logoActivity.startActivity(intent);
						logoActivity.finish();
					} else if (logoActivity.role.equals("3")||logoActivity.role.equals("4")) {
						if(isValid.equals("1")){
							intent.setClass(logoActivity, JYHTabWidget.class);
							intent.putExtra("userId", userId);
							intent.putExtra("userName", logoActivity.userName);
							intent.putExtra("userPwd", logoActivity.userPwd);
							logoActivity.startActivity(intent);
							System.out.println("========onDestroy===========");
							logoActivity.finish();
						}else{
							intent.setClass(logoActivity, JYHToActivity.class);
							intent.putExtra("userId", userId);
							intent.putExtra("userName", logoActivity.userName);
							intent.putExtra("userPwd", logoActivity.userPwd);
							logoActivity.startActivity(intent);
							logoActivity.finish();
						}
						
					} else if (logoActivity.role.equals("5")) {
						intent.setClass(logoActivity, CGSTabWidget.class);
						logoActivity.startActivity(intent);
						logoActivity.finish();
					}else if (logoActivity.role.equals("6")) {
						intent.setClass(logoActivity, TZRTabWidget.class);
						logoActivity.startActivity(intent);
						logoActivity.finish();
					} else if (logoActivity.role.equals("7")) {
						intent.setClass(logoActivity, TZRTabWidget.class);
						logoActivity.startActivity(intent);
						logoActivity.finish();
					} else {
						Intent loginIntent = new Intent(logoActivity, LoginActivity.class);
						logoActivity.startActivity(loginIntent);
						logoActivity.finish();
					}
					//本地登录成功结束

				}else{
					//本地登录失败
					Intent loginIntent = new Intent(logoActivity, LoginActivity.class);
					logoActivity.startActivity(loginIntent);
					logoActivity.finish();
				}
			} catch (Exception e) {
				e.printStackTrace();
				Intent loginIntent = new Intent(logoActivity, LoginActivity.class);
				logoActivity.startActivity(loginIntent);
				logoActivity.finish();
			}

		}
	}

}
