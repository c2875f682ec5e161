package cn.zalvorio.pfbapp.sc.my;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.adapter.RowViews;

/**
 * 版本更新：显示当前版本，点击按钮检查新版本。
 */
public class SCMySettingUpdate extends Activity {
	private LinearLayout titleBar;
	private TextView versionText;
	private Button checkButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.scmysetting_update);
		titleBar = (LinearLayout) findViewById(R.id.scmysetting_update_title);
		RowViews.addRow(this, "版本更新", titleBar);
		versionText = (TextView) findViewById(R.id.scmysetting_update_version);
		try {
			PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
			versionText.setText("当前版本：" + info.versionName);
		} catch (Exception e) {
			e.printStackTrace();
		}
		checkButton = (Button) findViewById(R.id.scmysetting_update_check);
		checkButton.setOnClickListener(new UpdateClickListener(this));
	}
}
