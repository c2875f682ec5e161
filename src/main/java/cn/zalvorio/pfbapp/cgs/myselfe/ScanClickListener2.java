/*
 * Starts CaptureActivity for a result with request code 0; CGSMyFragment.onActivityResult receives
 * the scanned text and does not check that code.
 */
package cn.zalvorio.pfbapp.cgs.myselfe;

import android.content.Intent;
import android.view.View;

import cn.zalvorio.pfbapp.zxing.activity.CaptureActivity;

final class ScanClickListener2 implements View.OnClickListener {

    final CGSMyFragment fragment;

    ScanClickListener2(CGSMyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(fragment.getActivity(), CaptureActivity.class);
        fragment.startActivityForResult(intent, 0);
    }

}
