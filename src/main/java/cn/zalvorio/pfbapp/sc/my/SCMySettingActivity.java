/*
 * Settings menu with five rows: change password, version update, phone binding, about, and
 * merchant details. onCreate registers this activity as the click listener of each row. onClick
 * maps the clicked row's id to the activity it starts. Every launch carries the same "name" extra,
 * "0000".
 */
package cn.zalvorio.pfbapp.sc.my;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.adapter.RowViews;
import cn.zalvorio.pfbapp.cgs.myselfe.CGSMyAboutPFB;

public class SCMySettingActivity  extends Activity implements OnClickListener {
	RelativeLayout modifyPwdItem;	//修改密码
	RelativeLayout updateItem;		//版本更新
	RelativeLayout phoneItem;		//修改手机绑定
	RelativeLayout aboutItem;		//关于
	RelativeLayout makerItem;		//商户资料
	LinearLayout rootLayout; 		//模板用

	@Override
	public void onClick(View v) {		
		// Case labels are the row view ids bound in onCreate. Any other id does nothing, since the
		// switch has no default branch.
		switch(v.getId()){
		case R.id.scmysetting_modifyPwd:
			Intent intent = new Intent(SCMySettingActivity.this, SCMySettingModifyPWD.class);	//修改密码
			intent.putExtra("name", "0000");	//传参
			startActivity(intent);			
			break;
		case R.id.scmysetting_update:
			Intent updateIntent = new Intent(SCMySettingActivity.this, SCMySettingUpdate.class);	//版本更新
			updateIntent.putExtra("name", "0000");	//传参
			startActivity(updateIntent);			
			break;
		case R.id.scmysetting_phone:
			Intent phoneIntent = new Intent(SCMySettingActivity.this, SCMySettingPhone.class);	//修改手机绑定
			phoneIntent.putExtra("name", "0000");	//传参
			startActivity(phoneIntent);			
			break;
		case R.id.scmysetting_about:
			// The about screen is a class from the cgs.myselfe package rather than this one.
			Intent aboutIntent = new Intent(SCMySettingActivity.this, CGSMyAboutPFB.class);	//关于
			aboutIntent.putExtra("name", "0000");	//传参
			startActivity(aboutIntent);			
			break;
		case R.id.scmysetting_makerInfo:
			Intent makerInfoIntent = new Intent(SCMySettingActivity.this, SCMySettingMaketInfo.class);	//商户资料
			makerInfoIntent.putExtra("name", "0000");	//传参
			startActivity(makerInfoIntent);			
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.scmysetting);
		      StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		      StrictMode.setThreadPolicy(policy);
		rootLayout=(LinearLayout) findViewById(R.id.scsetting_root);
		RowViews.addRow(this, "", rootLayout);		//模板	
		modifyPwdItem=(RelativeLayout) findViewById(R.id.scmysetting_modifyPwd);
		updateItem=(RelativeLayout) findViewById(R.id.scmysetting_update);
		phoneItem=(RelativeLayout) findViewById(R.id.scmysetting_phone);
		aboutItem=(RelativeLayout) findViewById(R.id.scmysetting_about);
		makerItem=(RelativeLayout) findViewById(R.id.scmysetting_makerInfo);
		
		// A row must be registered here, or its case in onClick never runs.
		modifyPwdItem.setOnClickListener(this);
		updateItem.setOnClickListener(this);
		phoneItem.setOnClickListener(this);
		aboutItem.setOnClickListener(this);
		makerItem.setOnClickListener(this);
		
	}

}
