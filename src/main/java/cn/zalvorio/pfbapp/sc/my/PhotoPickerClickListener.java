/*
 * Closes the photo-source popup on any tap, then starts either the camera or the gallery picker,
 * whose result comes back to SCMyInfoDetailActivity.
 */
package cn.zalvorio.pfbapp.sc.my;

import android.content.Intent;
import android.view.View;

import cn.zalvorio.pfbapp.R;

final class PhotoPickerClickListener implements View.OnClickListener {
	final SCMyInfoDetailActivity activity;
    Intent intent;

    PhotoPickerClickListener(SCMyInfoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.picPopup.dismiss();
        switch (v.getId()) {
            case R.id.phone_pic /*R.id.interestRate*/:
                this.intent = new Intent("android.media.action.IMAGE_CAPTURE");
                // The camera app writes its picture to the activity's photoUri, passed under the
                // standard output extra.
                this.intent.putExtra("output", this.activity.photoUri);
                // Request codes 23 and 17 tell the activity's result handling which source
                // answered.
                this.activity.startActivityForResult(this.intent, 23);
                return;
            case R.id.local_pic /*R.id.investDetailMoney*/:
                this.intent = new Intent();
                this.intent.setAction("android.intent.action.PICK");
                this.intent.setType("image/*");
                this.activity.startActivityForResult(this.intent, 17);
                return;
            default:
                return;
        }
    }
}
