/*
 * Shows the installed app version under a header row. The check button is wired to
 * UpdateClickListener, which receives this activity.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.adapter.RowViews;

/**
 * 版本更新：显示当前版本，检查更新见 UpdateClickListener
 */
public class JYHMySettingUpdate extends Activity {
	private LinearLayout headerLayout;
	private Button checkButton;
	private TextView versionText;

	/**
	 * Reads versionName for this app's own package from the PackageManager. Any exception is
	 * logged and gives an empty string, so the screen shows a blank version instead of failing.
	 */
	private String getVersionName() {
		try {
			PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
			// Appending "" turns a null versionName into the text "null".
			return packageInfo.versionName + "";
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jyh_my_setting_update);
		headerLayout = (LinearLayout) findViewById(R.id.update_ll);
		RowViews.addRow(this, "版本更新", headerLayout);
		versionText = (TextView) findViewById(R.id.jyh_setting_update_version);
		versionText.setText(getVersionName());
		checkButton = (Button) findViewById(R.id.jyh_setting_update_check);
		checkButton.setOnClickListener(new UpdateClickListener(this));
	}
}
