/*
 * Each click builds a new UpdateChecker from the activity and its id_main_body view, then shows
 * its update dialog.
 */
package cn.zalvorio.pfbapp.cgs.myselfe.setting;

import android.view.View;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.utils.UpdateChecker;

final class UpdateCheckListener implements View.OnClickListener {

	final CGSMySettingUpdate activity;

	UpdateCheckListener(CGSMySettingUpdate activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		new UpdateChecker(this.activity,
				this.activity.findViewById(R.id.id_main_body))
				.showUpdateDialog();
	}

}
