/*
 * Settings screen: onCreate adds the titled header row and registers this Activity as click
 * listener on five views. onClick dispatches on the view id to open the phone, password, update or
 * about screens. Logout starts SettingLogoutTask on a new thread with this Activity, then finishes
 * and opens the login screen without waiting for the task.
 */
package cn.zalvorio.pfbapp.cgs.myselfe;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.zalvorio.pfbapp.LoginActivity;
import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.adapter.RowViews;
import cn.zalvorio.pfbapp.cgs.myselfe.setting.CGSMySettingModifyPWDActivity;
import cn.zalvorio.pfbapp.cgs.myselfe.setting.CGSMySettingUpdate;

import com.easemob.chat.EMChatManager;

/**
 * 设置：修改手机绑定、修改密码、版本更新、关于，退出登录。
 */
public class CGSMySetingActivity extends Activity implements View.OnClickListener {
	/** 聊天登录，退出时注销 */
	EMChatManager manager;

	private LinearLayout bannerLayout;
	private RelativeLayout phoneItem, modifyPwdItem, updateItem, aboutItem;
	private Button logoutButton;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cgs_setting_phone:
			startActivity(new Intent(this, CgsMySettingPhone.class));
			break;
		case R.id.cgs_setting_modify_password:
			startActivity(new Intent(this, CGSMySettingModifyPWDActivity.class));
			break;
		case R.id.cgs_setting_update:
			startActivity(new Intent(this, CGSMySettingUpdate.class));
			break;
		case R.id.cgs_setting_about:
			startActivity(new Intent(this, CGSMyAboutPFB.class));
			break;
		case R.id.cgs_setting_logout:
			// 注销聊天后回到登录页
			new Thread(new SettingLogoutTask(this)).start();
			// finish runs right after the thread starts, so the Activity may end while the logout
			// task still runs with a reference to it.
			finish();
			// startActivity still works after finish, because finish only schedules the end of the
			// Activity.
			startActivity(new Intent(this, LoginActivity.class));
			break;
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cgs_my_seting_layout);
		// Relaxes the main-thread policy for this screen as well.
		StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
		manager = EMChatManager.getInstance();
		bannerLayout = (LinearLayout) findViewById(R.id.cgs_setting_banner);
		RowViews.addRow(this, "设置", bannerLayout);
		phoneItem = (RelativeLayout) findViewById(R.id.cgs_setting_phone);
		modifyPwdItem = (RelativeLayout) findViewById(R.id.cgs_setting_modify_password);
		updateItem = (RelativeLayout) findViewById(R.id.cgs_setting_update);
		aboutItem = (RelativeLayout) findViewById(R.id.cgs_setting_about);
		logoutButton = (Button) findViewById(R.id.cgs_setting_logout);
		phoneItem.setOnClickListener(this);
		modifyPwdItem.setOnClickListener(this);
		updateItem.setOnClickListener(this);
		aboutItem.setOnClickListener(this);
		logoutButton.setOnClickListener(this);
	}
}
