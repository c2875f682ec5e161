/*
 * Dialog button listener that dismisses the dialog for any button pressed and does nothing else
 * with the held LoginActivity.
 */
package cn.zalvorio.pfbapp;

import android.content.DialogInterface;

final class LoginDialogClickListener implements DialogInterface.OnClickListener {
	final LoginActivity activity;

	LoginDialogClickListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
