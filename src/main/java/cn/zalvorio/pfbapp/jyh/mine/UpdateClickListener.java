/*
 * Builds a new UpdateChecker on each click, bound to JYHMySettingUpdate and its
 * jyh_setting_rl_banben view, and shows its update dialog.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import android.view.View;
import android.view.View.OnClickListener;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.utils.UpdateChecker;

final class UpdateClickListener implements OnClickListener{
	final JYHMySettingUpdate activity;
	
	UpdateClickListener(JYHMySettingUpdate activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		UpdateChecker updateChecker = new UpdateChecker(
				activity,
				activity.findViewById(R.id.jyh_setting_rl_banben));
		updateChecker.showUpdateDialog();
	}
}
