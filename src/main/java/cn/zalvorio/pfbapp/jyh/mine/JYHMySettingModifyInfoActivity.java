/*
 * Shows a fixed layout and relaxes StrictMode for the current thread; it binds no views and has no
 * other behaviour.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import android.app.Activity;
import android.os.Bundle;
import android.os.StrictMode;

import cn.zalvorio.pfbapp.R;

public class JYHMySettingModifyInfoActivity extends Activity{

	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jyh_my_setting_modifyinfo_layout);
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		StrictMode.setThreadPolicy(policy);
	}
}
