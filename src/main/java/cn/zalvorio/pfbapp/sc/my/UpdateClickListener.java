/*
 * Opens the update dialog from the settings update screen. Each click builds a new UpdateChecker
 * around the activity and its root view, then shows the dialog.
 */
package cn.zalvorio.pfbapp.sc.my;

import android.view.View;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.utils.UpdateChecker;

final class UpdateClickListener implements View.OnClickListener {
    final SCMySettingUpdate updateActivity;

    UpdateClickListener(SCMySettingUpdate updateActivity) {
        this.updateActivity = updateActivity;
    }

    @Override
    public final void onClick(View v) {
        new UpdateChecker(updateActivity, updateActivity.findViewById(R.id.activity_root)).showUpdateDialog();
    }
}
