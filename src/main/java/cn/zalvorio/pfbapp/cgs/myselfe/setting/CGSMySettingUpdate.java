/*
 * Shows the installed version name and a button whose click runs an update check through
 * UpdateCheckListener.
 */
package cn.zalvorio.pfbapp.cgs.myselfe.setting;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.adapter.RowViews;

public class CGSMySettingUpdate extends Activity {

	private LinearLayout layout;

	private Button checkButton;

	private TextView versionText;

	/**
	 * Created during construction, before onCreate; the listener only uses the activity when
	 * clicked.
	 */
	private View.OnClickListener clickListener = new UpdateCheckListener(this);

	/**
	 * Reads versionName from PackageManager for this package. If the lookup fails, the initial
	 * value is returned, and a null versionName becomes the text "null" through concatenation.
	 */
	private String getVersionName() {
		String versionName = "";
		PackageManager pm = getPackageManager();
		PackageInfo packageInfo;
		try {
			packageInfo = pm.getPackageInfo(getPackageName(), 0);
			versionName = packageInfo.versionName + "";
		} catch (Exception e) {
			e.printStackTrace();
		}
		return versionName;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cgs_my_setting_update);

		checkButton = (Button) findViewById(R.id.cgs_button_update_check);
		layout = (LinearLayout) findViewById(R.id.cgs_layout_update_head);
		RowViews.addRow(this, "", layout);

		checkButton.setOnClickListener(this.clickListener);

		versionText = (TextView) findViewById(R.id.cgs_textview_update_version);
		versionText.setText("" + getVersionName() + "");
	}

}
