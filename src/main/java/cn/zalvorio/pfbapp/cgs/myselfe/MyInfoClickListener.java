/*
 * Opens CGSMyInfoDetailActivity when the profile area is tapped, always passing the fixed "name"
 * extra "0000".
 */
package cn.zalvorio.pfbapp.cgs.myselfe;

import android.content.Intent;
import android.view.View;

final class MyInfoClickListener implements View.OnClickListener {

    final CGSMyFragment fragment;

    MyInfoClickListener(CGSMyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(fragment.getActivity(), CGSMyInfoDetailActivity.class);

        intent.putExtra("name", "0000");

        fragment.startActivity(intent);
    }
}
