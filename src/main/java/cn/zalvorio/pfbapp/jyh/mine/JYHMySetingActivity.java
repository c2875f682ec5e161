/*
 * Settings menu in which four rows open other activities through one shared onClick switch. In
 * onCreate, an update dot is shown when UpdateChecker reports an update. In that case a
 * SettingCacheRunnable built with this activity is posted to run 500 ms later.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.adapter.RowViews;
import cn.zalvorio.pfbapp.cgs.myselfe.CGSMyAboutPFB;
import cn.zalvorio.pfbapp.utils.UpdateChecker;

public class JYHMySetingActivity extends Activity implements View.OnClickListener {
	private RelativeLayout phoneItem, aboutItem, modifyPwdItem, updateItem;
	UpdateChecker updateChecker;
	private ImageView updateDot;
	private LinearLayout bannerLayout;
	
	/**
	 * Created with the activity during field initialisation on the main thread, so posted tasks
	 * run on the main looper.
	 */
	private Handler handler = new Handler();
	/**
	 * Holds this activity and is posted only from onCreate when an update is available.
	 */
	private Runnable showDotTask = new SettingCacheRunnable(this);
	

	@Override
	public void onClick(View v) {
		Intent intent;
		// Each case starts a new activity without finishing this one, so going back returns to the
		// settings list.
		switch (v.getId()) {

		case R.id.setting_about_pfb:
			intent = new Intent(this, CGSMyAboutPFB.class);
			startActivity(intent);
			break;

		case R.id.setting_phone:
			intent = new Intent(this, JYHMySettingPhone.class);
			startActivity(intent);
			break;

		case R.id.setup_modify_password:
			intent = new Intent(this, JYHMySettingModifyPWDActivity.class);
			startActivity(intent);
			break;
		case R.id.setup_update:
			intent = new Intent(this, JYHMySettingUpdate.class);
			startActivity(intent);
			break;

		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jyh_my_seting_layout);
		// Permits all operations on the main thread, which covers whatever UpdateChecker does
		// during onCreate.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		StrictMode.setThreadPolicy(policy);
		// Built before the rows are bound; it is given this activity and the root layout view.
		updateChecker = new UpdateChecker( this,findViewById(R.id.jyh_my_setting_layout));
		bannerLayout = (LinearLayout) findViewById(R.id.setting_banner);
		RowViews.addRow(this, "",bannerLayout);
		modifyPwdItem = (RelativeLayout) findViewById(R.id.setup_modify_password);
		updateItem = (RelativeLayout) findViewById(R.id.setup_update);
		phoneItem = (RelativeLayout) findViewById(R.id.setting_phone);
		aboutItem = (RelativeLayout) findViewById(R.id.setting_about_pfb);

		modifyPwdItem.setOnClickListener(this);
		updateItem.setOnClickListener(this);
		phoneItem.setOnClickListener(this);
		aboutItem.setOnClickListener(this);
		updateDot = (ImageView)findViewById(R.id.update_dot);
		
		if(updateChecker.isUpdateAvailable()){
			updateDot.setVisibility(View.VISIBLE);
			// The task runs half a second after being posted, once the dot is already visible.
			handler.postDelayed(showDotTask,500);
		}else{
			updateDot.setVisibility(View.GONE);
		}
	}
}
