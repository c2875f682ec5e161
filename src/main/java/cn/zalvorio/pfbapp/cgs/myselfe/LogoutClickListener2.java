/*
 * Handles the logout button by finishing the host activity and then starting LoginActivity.
 */
package cn.zalvorio.pfbapp.cgs.myselfe;

import android.content.Intent;
import android.view.View;

import cn.zalvorio.pfbapp.LoginActivity;

final class LogoutClickListener2 implements View.OnClickListener {

    final CGSMyFragment fragment;

    LogoutClickListener2(CGSMyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // finish() only schedules the close, so getActivity() still returns the activity when the
        // intent is built on the next line.
        fragment.getActivity().finish();
        Intent intent = new Intent(fragment.getActivity(), LoginActivity.class);
        fragment.startActivity(intent);
    }
}
