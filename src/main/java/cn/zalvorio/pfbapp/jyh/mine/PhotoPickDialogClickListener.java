/*
 * Opens TestPicActivity from the popup's owner activity, passing the owner's taxBitmap as the
 * "PAGE" extra, and dismisses the popup only after the activity has been started. The putExtra
 * overload is picked from the static type of taxBitmap.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import android.content.Intent;
import android.view.View;

import cn.zalvorio.pfbapp.view.selectPic.TestPicActivity;

final class PhotoPickDialogClickListener implements View.OnClickListener {
    final AddJieKuanPopupWindow dialog;

    PhotoPickDialogClickListener(AddJieKuanPopupWindow window) {
        this.dialog = window;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(dialog.owner, TestPicActivity.class);
        intent.putExtra("PAGE", dialog.owner.taxBitmap);
        dialog.owner.startActivity(intent);
        dialog.dismiss();
    }
}
