/*
 * Click listener that asks the input method service, looked up through LoginActivity, to hide the
 * soft keyboard for the clicked view's window.
 */
package cn.zalvorio.pfbapp;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class HideKeyboardListener implements View.OnClickListener {
	final LoginActivity activity;

	HideKeyboardListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		InputMethodManager im = (InputMethodManager) this.activity.getSystemService("input_method");
		im.hideSoftInputFromWindow(v.getWindowToken(), 0);
	}
}
