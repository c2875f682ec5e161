/*
 * Mirrors the agreement checkbox state into RegisterActivity.agreed, which the register button
 * checks before validating any other field.
 */
package cn.zalvorio.pfbapp;

import android.widget.CompoundButton;

final class RegisterCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final RegisterActivity activity;
    
    RegisterCheckedListener(RegisterActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.agreed = isChecked;
    }
}
